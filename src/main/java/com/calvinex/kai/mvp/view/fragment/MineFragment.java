/*
 * Runs the account tab shown inside MainActivity. Whenever the tab becomes visible it redraws the
 * login-dependent rows from the stored token and login name and sends HTTP requests through
 * HttpsPresenter. showResult receives every reply and routes it by request path, filling the
 * counters, the isBind flag and the two agreement texts. onClick later reads those fields to pick
 * which screen to open, or asks for confirmation before cancelling the account or logging out.
 * Every presenter call casts getActivity() to MainActivity, so the host must be that activity.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;
import com.calvinex.kai.base.BaseFragment;
import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.dialog.MyAlertDialog;
import com.calvinex.kai.manager.ActivityStackManager;
import com.calvinex.kai.mvp.model.AddressModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.activity.AddressManageActivity;
import com.calvinex.kai.mvp.view.activity.BindYaoActivity;
import com.calvinex.kai.mvp.view.activity.CommonProblemActivity;
import com.calvinex.kai.mvp.view.activity.ContactCustomerServiceActivity;
import com.calvinex.kai.mvp.view.activity.LoginOrRegisterActivity;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.activity.MyOrderListActivity;
import com.calvinex.kai.mvp.view.activity.MyWarehouseActivity;
import com.calvinex.kai.mvp.view.activity.ShareActivity;
import com.calvinex.kai.mvp.view.activity.WebViewActivity;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment implements IBaseView {


    @BindView(R.id.mLoginStatus)
    TextView mLoginStatus;
    @BindView(R.id.mNumTideCoin)
    TextView mNumTideCoin;
    @BindView(R.id.mNumTideBox)
    TextView mNumTideBox;
    @BindView(R.id.mNumFragment)
    TextView mNumFragment;
    @BindView(R.id.mNumProduct)
    TextView mNumProduct;
    @BindView(R.id.btnExitLogin)
    TextView btnExitLogin;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mLayoutBindSj)
    LinearLayout mLayoutBindSj;
    @BindView(R.id.mLayoutCancellation)
    LinearLayout mLayoutCancellation;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    /**
     * "1" when the user has an inviter (app/login/is/superior); the bind row reads it.
     */
    private String isBind;
    /**
     * Agreement HTML from the config reply. Both start as empty text, so tapping an agreement row
     * before the reply arrives still puts a non-null string in the bundle.
     */
    private String yhAgreement="";
    private String ysAgreement="";

    /**
     * Returns a fragment carrying an empty argument Bundle; nothing here reads any argument.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
    }

    /**
     * When the host switches tabs with hide and show, onResume does not fire, so the refresh runs
     * here when the fragment is unhidden. Unlike onResume, it does not request user info.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setTransparentStatusAndTextColor(true);
            checkLoginStatus();
            Map<String, String> params = new HashMap<>();
            // Count and inviter requests need a stored token; when logged out, the counters keep
            // whatever text they had. The config request after this block is sent either way.
            if(!Common.empty(AppConfigManager.getInitedAppConfig().getToken())) {
                //首页统计数量
                new HttpsPresenter(this, (MainActivity) getActivity()).request(params, "app/index/get/count", false);
                //判断是否被绑定上级
                getIsBind();
            }
                //协议  此接口可以不传token
                new HttpsPresenter(this, (MainActivity) getActivity()).request(new HashMap<String, String>(), "app/login/get/config", false);

        }
    }

    /**
     * isHidden guards against a hidden tab resuming with its activity, so only the visible tab
     * refreshes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setTransparentStatusAndTextColor(true);
            checkLoginStatus();
            Map<String, String> params = new HashMap<>();
            if(!Common.empty(AppConfigManager.getInitedAppConfig().getToken())) {
                //首页统计数量
                new HttpsPresenter(this, (MainActivity) getActivity()).request(params, "app/index/get/count", false);
                //判断是否被绑定上级
                getIsBind();
                // The reply reaches showResult's get/user/info branch.
                new HttpsPresenter(this, (MainActivity) getActivity()).request(new HashMap<String, String>(), "app/login/get/user/info", false);

            }
                //协议  此接口可以不传token
                new HttpsPresenter(this, (MainActivity) getActivity()).request(new HashMap<String, String>(), "app/login/get/config", false);

        }
    }

    /**
     * Chooses the row state by token. An empty token hides logout, name and cancellation and shows
     * the logged-out label. A non-empty token shows them and fills the name from the stored login
     * name.
     */
    private void checkLoginStatus() {
        if (Common.empty(AppConfigManager.getInitedAppConfig().getToken())) {
            btnExitLogin.setVisibility(View.GONE);
            mName.setVisibility(View.GONE);
            mLayoutCancellation.setVisibility(View.GONE);
            mLoginStatus.setText("未登录");
        } else {
            btnExitLogin.setVisibility(View.VISIBLE);
            mName.setVisibility(View.VISIBLE);
            mLoginStatus.setText("已登录");
            mLayoutCancellation.setVisibility(View.VISIBLE);
            mName.setText(AppConfigManager.getInitedAppConfig().getLoginName());
        }
    }

    /**
     * One handler serves sixteen row ids; each case below matches one id, or two in the coin and
     * product fall-through.
     */
    @OnClick({R.id.mLayoutWaitDeliverGoods, R.id.mLayoutWaitReceivingGoods, R.id.mLayoutTideBox, R.id.mLayoutTideCoin,
            R.id.btnAllOrder, R.id.btnExitLogin, R.id.mLayoutFragment, R.id.mLayoutProduct, R.id.mLayoutAddress,
            R.id.mLayoutInfo, R.id.mLayoutQuestion, R.id.mLayoutPrivatePolicy, R.id.mLayoutCustomerService,
            R.id.mLayoutUserAgreement, R.id.mLayoutBindSj,R.id.mLayoutCancellation})
    public void onClick(View view) {
        // Taps that isFastClick flags return here before any screen opens.
        if (Common.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            // The status extra selects the order list: 1 for this row, 2 for the next one.
            // btnAllOrder opens the list with no bundle.
            case R.id.mLayoutWaitDeliverGoods://待发货
                bundle = new Bundle();
                bundle.putInt("status", 1);
                Common.openActivity(getActivity(), MyOrderListActivity.class, bundle);
                break;
            case R.id.mLayoutWaitReceivingGoods://待收货
                bundle = new Bundle();
                bundle.putInt("status", 2);
                Common.openActivity(getActivity(), MyOrderListActivity.class, bundle);
                break;
            case R.id.mLayoutBindSj://绑定上级
                // Opens ShareActivity only when isBind equals "1". Any other value, including null
                // before the inviter reply arrives, opens BindYaoActivity.
                startActivity(new Intent(getActivity(), "1".equals(isBind) ? ShareActivity.class : BindYaoActivity.class));

                break;
            // MyWarehouseActivity receives index 2 here, 0 for the coin and product rows, and 1
            // for the fragment row.
            case R.id.mLayoutTideBox://我的盲盒
                bundle = new Bundle();
                bundle.putInt("index", 2);
                Common.openActivity(getActivity(), MyWarehouseActivity.class, bundle);
                break;
            // No break after the coin case, so both rows run the same index 0 code.
            case R.id.mLayoutTideCoin://潮币
            case R.id.mLayoutProduct://我的产品
                bundle = new Bundle();
                bundle.putInt("index", 0);
                Common.openActivity(getActivity(), MyWarehouseActivity.class, bundle);
                break;
            case R.id.mLayoutFragment://潮片
                bundle = new Bundle();
                bundle.putInt("index", 1);
                Common.openActivity(getActivity(), MyWarehouseActivity.class, bundle);
                break;
            // This row acts only when logged out, opening the login screen; with a token, a tap
            // does nothing.
            case R.id.mLayoutInfo://信息
                if (Common.empty(AppConfigManager.getInitedAppConfig().getToken())) {
                    Common.openActivity(getActivity(), LoginOrRegisterActivity.class);
                }
                break;
            case R.id.btnAllOrder://全部订单
                Common.openActivity(getActivity(), MyOrderListActivity.class);
                break;
            case R.id.mLayoutAddress://收货地址
                Common.openActivity(getActivity(), AddressManageActivity.class);
                break;
            case R.id.mLayoutQuestion://常见问题
                Common.openActivity(getActivity(), CommonProblemActivity.class);
                break;
            case R.id.mLayoutPrivatePolicy://隐私政策
                bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("html_text", ysAgreement);
                Common.openActivity(getActivity(), WebViewActivity.class, bundle);
                break;
            case R.id.mLayoutCustomerService://联系客服
                Common.openActivity(getActivity(), ContactCustomerServiceActivity.class);
                break;
            case R.id.mLayoutUserAgreement://用户协议
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("html_text", yhAgreement);
                Common.openActivity(getActivity(), WebViewActivity.class, bundle);
                break;
            // When logged out, this opens login instead of cancelling. When logged in, a
            // confirmation dialog sends the cancel request, and its success reply shows a second
            // dialog from showResult.
            case R.id.mLayoutCancellation://注销
                if (Common.empty(AppConfigManager.getInitedAppConfig().getToken())) {
                    startActivity(new Intent(getActivity(), LoginOrRegisterActivity.class));
                }else {
                    new MyAlertDialog(getActivity()).builder().setTitle("提示").setMsg("你确定要注销账号么？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the two-argument request, unlike the refresh calls,
                                    // which pass false as a third argument.
                                    new HttpsPresenter( MineFragment.this, (MainActivity) getActivity()).request(new HashMap<String, String>(), "app/login/cancel/account");
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
                break;
            // Logout happens only after the dialog is confirmed; tapping cancel does nothing.
            case R.id.btnExitLogin:
                new MyAlertDialog(getActivity()).builder().setTitle("提示").setMsg("你确定要退出登录吗")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // An exception from clearing the stored config is printed and
                                // swallowed, so the user still reaches the login screen.
                                try{AppConfigManager.getInitedAppConfig().setDataInvalid();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The login screen is started with a slide animation, and then
                                // every activity tracked by the stack manager is finished.
                                Common.openActivity(getActivity(), LoginOrRegisterActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
                                ActivityStackManager.getManager().finishAllActivity();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }
    }

    /**
     * Only replies with code "0" are handled; any other code leaves the screen unchanged. The url
     * argument picks the branch.
     */
    @Override
    public void showResult(String code, String result, String url) {
        if (code.equals("0")) {
            if (url.equals("app/index/get/count")) {
                // Each count key is optional and a missing key keeps the old text. For example,
                // {"boxCount":3} sets only the box counter, to "3".
                if(!Common.empty(result)) {
                    JSONObject js = JSON.parseObject(result);
                    if (js.containsKey("boxCount")) {
                        mNumTideBox.setText(js.getString("boxCount"));
                    }
                    if (js.containsKey("fbCount")) {
                        mNumTideCoin.setText(js.getString("fbCount"));
                    }
                    if (js.containsKey("fragmentCount")) {
                        mNumFragment.setText(js.getString("fragmentCount"));
                    }
                    if (js.containsKey("goodsCount")) {
                        mNumProduct.setText(js.getString("goodsCount"));
                    }
                }

            }else if (url.equals("app/login/cancel/account")) {

                new MyAlertDialog(getActivity()).builder().setTitle("提示").setMsg("账号注销申请成功，等待管理员审核")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }else if(url.equals("app/login/is/superior")){
                // Stores the raw reply text; onClick compares it with "1" to choose the bind
                // screen.
                isBind=result;
            }else if (url.equals("app/login/get/user/info")) {
                AddressModel bean = JSON.parseObject(result, AddressModel.class);
            }else if(url.equals("app/pay/order/pay")){

            }else if(url.equals("app/login/get/config")){
                // Each agreement field changes only when its key is present, so an older value
                // survives a reply that omits it.
                if(!Common.empty(result)) {
                    JSONObject object= JSON.parseObject(result);
                    if(object.containsKey("yhAgreement")){
                        yhAgreement=object.getString("yhAgreement");
                    }
                    if(object.containsKey("ysAgreement")){
                        ysAgreement=object.getString("ysAgreement");
                    }
                }

            }
        }
    }



    /**
     * 获取绑定信息
     */
    private void getIsBind() {
        // Sends the stored login name as loginName; the reply sets isBind in showResult.
        Map<String, String> params = new HashMap<>();
        params.put("loginName", AppConfigManager.getInitedAppConfig().getLoginName());
        new HttpsPresenter(this, (MainActivity) getActivity()).request(params, "app/login/is/superior", false);
    }
}
