/*
 * Drives the home tab. It loads the list of boxes, shows the selected box's icon and price, and
 * plays up to nine product icons as a looping fly-out animation. It also fills three counters and
 * opens the warehouse, preview, rule and purchase screens. Every network reply arrives in
 * showResult, which dispatches on the request path, and the box-list reply selects the first box
 * and starts playback. Selection lives in curPosition and mList, and playback state in picNum,
 * repeatNum and isCancel9, which the nine animator sets' end listeners read to either page on or
 * start over. initListener must build the sets before playAnimation runs; playback is skipped
 * while the fragment is hidden and restarted when it is shown again.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.KindAdapter_Homepage;
import com.calvinex.kai.base.BaseFragment;
import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.dialog.BuyTideBoxDialog;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.activity.BoxPreviewActivity;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.activity.MyWarehouseActivity;
import com.calvinex.kai.mvp.view.activity.PayActivity;
import com.calvinex.kai.mvp.view.activity.WebViewActivity;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;
import com.calvinex.kai.utils.ToastUtil;
import com.calvinex.kai.widget.TipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */

public class HomepageFragment extends BaseFragment implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each counter layout opens MyWarehouseActivity on its own tab index; this one uses index 0.
     */
    @BindView(R.id.mLayout_TideCoin)   LinearLayout mLayoutTideCoin;
    @BindView(R.id.mLayout_TideBox)    LinearLayout mLayoutTideBox;         //我的潮盒
    @BindView(R.id.mLayout_Fragment)   LinearLayout mLayoutFragment;        //我的碎片
    /**
     * The three TipViews are filled from the boxCount, fbCount and fragmentCount fields of the
     * count reply, and getBoxNum reads mNumTideBox back.
     */
    @BindView(R.id.mNumTideCoin)       TipView mNumTideCoin;                //数量
    @BindView(R.id.mNumTideBox)        TipView mNumTideBox;                 //数量
    @BindView(R.id.mNumFragment)       TipView mNumFragment;                //数量

    /**
     * Shows the selected box's icon, refreshed on every tap in the box list and on each box-list
     * reply.
     */
    @BindView(R.id.btnBuyTidebox)      SimpleDraweeView btnBuyTidebox;    //图片

    @BindView(R.id.btnOpenTideBox)     ImageView btnOpenTideBox;           //开启潮盒
    @BindView(R.id.btnPreview)         TextView btnPreview;               //预览
    @BindView(R.id.btnLookRule)        LinearLayout btnLookRule;           //查看规则

    /**
     * Nine fixed slots, one per animator set: slot n shows icon n-1 of the current page and stays
     * hidden when the page has fewer than n icons.
     */
    @BindView(R.id.mImage1)            SimpleDraweeView mImage1;          //产品图片1
    @BindView(R.id.mImage2)            SimpleDraweeView mImage2;          //产品图片2
    @BindView(R.id.mImage3)            SimpleDraweeView mImage3;          //产品图片3
    @BindView(R.id.mImage4)            SimpleDraweeView mImage4;          //产品图片4
    @BindView(R.id.mImage5)            SimpleDraweeView mImage5;          //产品图片5
    @BindView(R.id.mImage6)            SimpleDraweeView mImage6;          //产品图片6
    @BindView(R.id.mImage7)            SimpleDraweeView mImage7;          //产品图片7
    @BindView(R.id.mImage8)            SimpleDraweeView mImage8;          //产品图片8
    @BindView(R.id.mImage9)            SimpleDraweeView mImage9;          //产品图片9

    @BindView(R.id.mLayout_Price)      LinearLayout mLayoutPrice;           //价格
    /**
     * Receives the selected model's price text unchanged, with no formatting here.
     */
    @BindView(R.id.mPrice)             TextView mPrice;                    //潮盒价格
    @BindView(R.id.mUnit)              TextView mUnit;                     //单位

    /**
     * Pulling down calls onRefresh, and the spinner is stopped by the next showResult of any kind.
     */
    @BindView(R.id.mSwipeContainer)    SwipeRefreshLayout mSwipeContainer;  //刷新
    @BindView(R.id.mRecyclerView)      RecyclerView mRecyclerView;          //选择潮盒
    /**
     * Horizontal list of boxes, where the checked flag on each model marks the single selected
     * item.
     */
    private KindAdapter_Homepage mAdapter;

    /**
     * Boxes from the last box-list reply, in reply order. The list is handed to the adapter, so
     * each change made to it here is followed by notifyDataSetChanged.
     */
    private List<TideboxListModel_HomePage> mList = new ArrayList<>();

    /**
     * One set per image slot, built once in initListener and reused: playAnimation cancels and
     * restarts these sets rather than creating new ones.
     */
    private AnimatorSet animatorSet1,animatorSet2,animatorSet3,animatorSet4,animatorSet5,animatorSet6,animatorSet7,animatorSet8,animatorSet9;
    /**
     * Holds -1 until a box is chosen. Readers check it against both -1 and mList.size(), because
     * an empty box-list reply clears mList but leaves this value as it was.
     */
    private int curPosition = -1;       //当前选中的潮盒位置
    /**
     * Number of nine-icon pages already shown for the selected box, so the next page starts at
     * index repeatNum * 9. It is set back to 1 whenever playback restarts from the full list.
     */
    private int repeatNum = 1;          //Ani重复次数
    /**
     * Size of the list last given to playAnimation, recorded even while the fragment is hidden.
     * The end listener of set n restarts playback only when picNum equals n, so the last visible
     * slot drives the loop for pages of one to eight icons.
     */
    private int picNum= 0;             //图片数量
    /**
     * Raised by set 9's onAnimationCancel, which fires before its onAnimationEnd when
     * playAnimation cancels a running set, and cleared again on the next start.
     */
    private boolean isCancel9 = false;  //set 9 被取消时不翻页

    /**
     * Creates the fragment with an empty argument bundle; no code here reads any arguments.
     */
    public static HomepageFragment newInstance() {
        Bundle args = new Bundle();
        HomepageFragment fragment = new HomepageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homepage;
    }

    /**
     * Wires the refresh control and the box list, builds the animator sets, then requests the box
     * list, so the sets exist before showResult can call playAnimation.
     */
    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        // Moves the spinner's resting position down to the dp_120 dimension, with scaling enabled
        // as it appears.
        mSwipeContainer.setProgressViewEndTarget(true, getResources().getDimensionPixelSize(R.dimen.dp_120));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new KindAdapter_Homepage(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a box stores its index, marks only that model as checked, then shows
                // its icon, price and icon animation.
                curPosition = position;
                int size = mList.size();
                for(int i=0; i< size; i++){
                    if(i == position){
                        mList.get(i).setCheck(true);
                    }else{
                        mList.get(i).setCheck(false);
                    }
                }
                // Redraws all rows, because the previously selected row's checked flag changed as
                // well.
                mAdapter.notifyDataSetChanged();

                GlideUtil.display(btnBuyTidebox,mList.get(position).getIcon());
                mPrice.setText(mList.get(position).getPrice());

                // A picked box always starts from its first page of icons.
                repeatNum = 1;
                playAnimation(mList.get(position).getGoodsIcons());
            }
        });

        initListener();

        HashMap<String, String> maps = new HashMap<>();
        // Initial load with no parameters; the reply comes back to showResult under the same path.
        // The cast requires the fragment to be hosted by MainActivity.
        new HttpsPresenter(this, (MainActivity) getActivity()).request(maps , "app/index/get/box/list");
    }

    /**
     * Builds the nine animator sets and their end listeners. Each set runs three parts together: a
     * 4500 ms growth from 0.6 to full scale, a drift away from the slot's layout position, and a
     * short return to full opacity. A fade to transparent follows; only the drift and the fade
     * length differ per slot.
     */
    private void initListener(){
        ObjectAnimator animator1_1 = ObjectAnimator.ofFloat(mImage1, "scaleX",0.6f, 1f);
        animator1_1.setDuration(4500);
        ObjectAnimator animator1_2 = ObjectAnimator.ofFloat(mImage1, "scaleY",0.6f, 1f);
        animator1_2.setDuration(4500);

        // Slot 1 drifts 30dp left and 102dp up; subtracting the dimension from 0 gives the
        // leftward and upward shift.
        ObjectAnimator animator1_3 = ObjectAnimator.ofFloat(mImage1, "translationX",0 , 0- getResources().getDimensionPixelSize(R.dimen.dp_30));
        animator1_3.setDuration(4500);
        ObjectAnimator animator1_4 = ObjectAnimator.ofFloat(mImage1, "translationY",0 , 0- getResources().getDimensionPixelSize(R.dimen.dp_102));
        animator1_4.setDuration(4500);

        // A single-value alpha animator starts from the view's current alpha, so this undoes the
        // fade left by the previous run. With no duration set, it uses the default 300 ms.
        ObjectAnimator animator1_5 = ObjectAnimator.ofFloat(mImage1, "alpha", 1f);

        ObjectAnimator animator1_6 = ObjectAnimator.ofFloat(mImage1, "alpha", 1f, 0f);
        // Slot 1 fades over 800 ms, so the whole set takes 5300 ms.
        animator1_6.setDuration(800);

        animatorSet1 = new AnimatorSet();
        // before() queues the fade after animator1_1, the play() animator, so the fade begins once
        // the 4500 ms growth ends.
        animatorSet1.play(animator1_1).with(animator1_2).with(animator1_4).with(animator1_3).with(animator1_5).before(animator1_6);
        animatorSet1.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }
            @Override public void onAnimationEnd(Animator animation) {
                // When the current page has exactly one icon, slot 1 is the last visible slot, and
                // its end restarts the selected box's full icon list from the first page.
                if(picNum == 1 && curPosition != -1 && curPosition < mList.size()){
                    repeatNum = 1;
                    playAnimation(mList.get(curPosition).getGoodsIcons());
                }
            }
            @Override public void onAnimationCancel(Animator animation) {
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        //点2
        ObjectAnimator animator2_1 = ObjectAnimator.ofFloat(mImage2, "scaleX",0.6f, 1f);
        animator2_1.setDuration(4500);
        ObjectAnimator animator2_2 = ObjectAnimator.ofFloat(mImage2, "scaleY",0.6f, 1f);
        animator2_2.setDuration(4500);

        // Slot 2 drifts 30dp right and 65dp up and fades over 1000 ms, taking 5500 ms in all.
        ObjectAnimator animator2_3 = ObjectAnimator.ofFloat(mImage2, "translationX",0 , getResources().getDimensionPixelSize(R.dimen.dp_30));
        animator2_3.setDuration(4500);
        ObjectAnimator animator2_4 = ObjectAnimator.ofFloat(mImage2, "translationY",0 , 0- getResources().getDimensionPixelSize(R.dimen.dp_65));
        animator2_4.setDuration(4500);

        ObjectAnimator animator2_5 = ObjectAnimator.ofFloat(mImage2, "alpha", 1f);

        ObjectAnimator animator2_6 = ObjectAnimator.ofFloat(mImage2, "alpha", 1f, 0f);
        animator2_6.setDuration(1000);

        animatorSet2 = new AnimatorSet();
        animatorSet2.play(animator2_1).with(animator2_2).with(animator2_4).with(animator2_3).with(animator2_5).before(animator2_6);
        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Restart trigger for pages of exactly two icons.
                if(picNum == 2 && curPosition != -1 && curPosition < mList.size()){
                    repeatNum = 1;
                    playAnimation(mList.get(curPosition).getGoodsIcons());
                }
            }
            @Override public void onAnimationCancel(Animator animation) {
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        //点3
        ObjectAnimator animator3_1 = ObjectAnimator.ofFloat(mImage3, "scaleX",0.6f, 1f);
        animator3_1.setDuration(4500);
        ObjectAnimator animator3_2 = ObjectAnimator.ofFloat(mImage3, "scaleY",0.6f, 1f);
        animator3_2.setDuration(4500);

        // Slot 3 drifts 50dp right and 85dp up, with a 1400 ms fade, taking 5900 ms in all.
        ObjectAnimator animator3_3 = ObjectAnimator.ofFloat(mImage3, "translationX",0 , getResources().getDimensionPixelSize(R.dimen.dp_50));
        animator3_3.setDuration(4500);
        ObjectAnimator animator3_4 = ObjectAnimator.ofFloat(mImage3, "translationY",0 , 0- getResources().getDimensionPixelSize(R.dimen.dp_85));
        animator3_4.setDuration(4500);

        ObjectAnimator animator3_5 = ObjectAnimator.ofFloat(mImage3, "alpha", 1f);

        ObjectAnimator animator3_6 = ObjectAnimator.ofFloat(mImage3, "alpha", 1f, 0f);
        animator3_6.setDuration(1400);

        animatorSet3 = new AnimatorSet();
        animatorSet3.play(animator3_1).with(animator3_2).with(animator3_4).with(animator3_3).with(animator3_5).before(animator3_6);
        animatorSet3.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Restart trigger for pages of exactly three icons.
                if(picNum == 3 && curPosition != -1 && curPosition < mList.size()){
                    repeatNum = 1;
                    playAnimation(mList.get(curPosition).getGoodsIcons());
                }
            }
            @Override public void onAnimationCancel(Animator animation) {
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        //点4
        ObjectAnimator animatore4_1 = ObjectAnimator.ofFloat(mImage4, "scaleX",0.6f, 1f);
        animatore4_1.setDuration(4500);
        ObjectAnimator animatore4_2 = ObjectAnimator.ofFloat(mImage4, "scaleY",0.6f, 1f);
        animatore4_2.setDuration(4500);

        // Slot 4 drifts 85dp right and 30dp up, with a 1600 ms fade, taking 6100 ms in all.
        ObjectAnimator animatore4_3 = ObjectAnimator.ofFloat(mImage4, "translationX",0 , getResources().getDimensionPixelSize(R.dimen.dp_85));
        animatore4_3.setDuration(4500);
        ObjectAnimator animatore4_4 = ObjectAnimator.ofFloat(mImage4, "translationY",0 , 0- getResources().getDimensionPixelSize(R.dimen.dp_30));
        animatore4_4.setDuration(4500);

        ObjectAnimator animatore4_5 = ObjectAnimator.ofFloat(mImage4, "alpha", 1f);

        ObjectAnimator animatore4_6 = ObjectAnimator.ofFloat(mImage4, "alpha", 1f, 0f);
        animatore4_6.setDuration(1600);

        animatorSet4 = new AnimatorSet();
        animatorSet4.play(animatore4_1).with(animatore4_2).with(animatore4_4).with(animatore4_3).with(animatore4_5).before(animatore4_6);
        animatorSet4.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Restart trigger for pages of exactly four icons.
                if(picNum == 4 && curPosition != -1 && curPosition < mList.size()){
                    repeatNum = 1;
                    playAnimation(mList.get(curPosition).getGoodsIcons());
                }
            }
            @Override public void onAnimationCancel(Animator animation) {
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        //点5
        ObjectAnimator animatore5_1 = ObjectAnimator.ofFloat(mImage5, "scaleX",0.6f, 1f);
        animatore5_1.setDuration(4500);
        ObjectAnimator animatore5_2 = ObjectAnimator.ofFloat(mImage5, "scaleY",0.6f, 1f);
        animatore5_2.setDuration(4500);

        // Slot 5 drifts 90dp right and 50dp down, with a 1000 ms fade, taking 5500 ms in all.
        ObjectAnimator animatore5_3 = ObjectAnimator.ofFloat(mImage5, "translationX",0 , getResources().getDimensionPixelSize(R.dimen.dp_90));
        animatore5_3.setDuration(4500);
        ObjectAnimator animatore5_4 = ObjectAnimator.ofFloat(mImage5, "translationY",0 , getResources().getDimensionPixelSize(R.dimen.dp_50));
        animatore5_4.setDuration(4500);

        ObjectAnimator animatore5_5 = ObjectAnimator.ofFloat(mImage5, "alpha", 1f);

        ObjectAnimator animatore5_6 = ObjectAnimator.ofFloat(mImage5, "alpha", 1f, 0f);
        animatore5_6.setDuration(1000);

        animatorSet5 = new AnimatorSet();
        animatorSet5.play(animatore5_1).with(animatore5_2).with(animatore5_4).with(animatore5_3).with(animatore5_5).before(animatore5_6);
        animatorSet5.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Restart trigger for pages of exactly five icons.
                if(picNum == 5 && curPosition != -1 && curPosition < mList.size()){
                    repeatNum = 1;
                    playAnimation(mList.get(curPosition).getGoodsIcons());
                }
            }
            @Override public void onAnimationCancel(Animator animation) {
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        //点6
        ObjectAnimator animatore6_1 = ObjectAnimator.ofFloat(mImage6, "scaleX",0.6f, 1f);
        animatore6_1.setDuration(4500);
        ObjectAnimator animatore6_2 = ObjectAnimator.ofFloat(mImage6, "scaleY",0.6f, 1f);
        animatore6_2.setDuration(4500);

        // A translationX from 0 to 0 keeps slot 6 in place horizontally while it drifts 80dp down,
        // with a 900 ms fade, taking 5400 ms in all.
        ObjectAnimator animatore6_3 = ObjectAnimator.ofFloat(mImage6, "translationX",0 , 0);
        animatore6_3.setDuration(4500);
        ObjectAnimator animatore6_4 = ObjectAnimator.ofFloat(mImage6, "translationY",0 , getResources().getDimensionPixelSize(R.dimen.dp_80));
        animatore6_4.setDuration(4500);

        ObjectAnimator animatore6_5 = ObjectAnimator.ofFloat(mImage6, "alpha", 1f);

        ObjectAnimator animatore6_6 = ObjectAnimator.ofFloat(mImage6, "alpha", 1f, 0f);
        animatore6_6.setDuration(900);

        animatorSet6 = new AnimatorSet();
        animatorSet6.play(animatore6_1).with(animatore6_2).with(animatore6_4).with(animatore6_3).with(animatore6_5).before(animatore6_6);
        animatorSet6.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Restart trigger for pages of exactly six icons.
                if(picNum == 6 && curPosition != -1 && curPosition < mList.size()){
                    repeatNum = 1;
                    playAnimation(mList.get(curPosition).getGoodsIcons());
                }
            }
            @Override public void onAnimationCancel(Animator animation) {
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        //点7
        ObjectAnimator animatore7_1 = ObjectAnimator.ofFloat(mImage7, "scaleX",0.6f, 1f);
        animatore7_1.setDuration(4500);
        ObjectAnimator animatore7_2 = ObjectAnimator.ofFloat(mImage7, "scaleY",0.6f, 1f);
        animatore7_2.setDuration(4500);

        // Slot 7 drifts 100dp left and 50dp down, with a 1500 ms fade, taking 6000 ms in all.
        ObjectAnimator animatore7_3 = ObjectAnimator.ofFloat(mImage7, "translationX",0 , 0- getResources().getDimensionPixelSize(R.dimen.dp_100));
        animatore7_3.setDuration(4500);
        ObjectAnimator animatore7_4 = ObjectAnimator.ofFloat(mImage7, "translationY",0 , getResources().getDimensionPixelSize(R.dimen.dp_50));
        animatore7_4.setDuration(4500);

        ObjectAnimator animatore7_5 = ObjectAnimator.ofFloat(mImage7, "alpha", 1f);

        ObjectAnimator animatore7_6 = ObjectAnimator.ofFloat(mImage7, "alpha", 1f, 0f);
        animatore7_6.setDuration(1500);

        animatorSet7 = new AnimatorSet();
        animatorSet7.play(animatore7_1).with(animatore7_2).with(animatore7_4).with(animatore7_3).with(animatore7_5).before(animatore7_6);
        animatorSet7.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Restart trigger for pages of exactly seven icons.
                if(picNum == 7 && curPosition != -1 && curPosition < mList.size()){
                    repeatNum = 1;
                    playAnimation(mList.get(curPosition).getGoodsIcons());
                }
            }
            @Override public void onAnimationCancel(Animator animation) {
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        //点8
        ObjectAnimator animatore8_1 = ObjectAnimator.ofFloat(mImage8, "scaleX",0.6f, 1f);
        animatore8_1.setDuration(4500);
        ObjectAnimator animatore8_2 = ObjectAnimator.ofFloat(mImage8, "scaleY",0.6f, 1f);
        animatore8_2.setDuration(4500);

        // Slot 8 drifts 80dp left and 20dp down, with a 1200 ms fade, taking 5700 ms in all.
        ObjectAnimator animatore8_3 = ObjectAnimator.ofFloat(mImage8, "translationX",0 , 0- getResources().getDimensionPixelSize(R.dimen.dp_80));
        animatore8_3.setDuration(4500);
        ObjectAnimator animatore8_4 = ObjectAnimator.ofFloat(mImage8, "translationY",0 , getResources().getDimensionPixelSize(R.dimen.dp_20));
        animatore8_4.setDuration(4500);

        ObjectAnimator animatore8_5 = ObjectAnimator.ofFloat(mImage8, "alpha", 1f);

        ObjectAnimator animatore8_6 = ObjectAnimator.ofFloat(mImage8, "alpha", 1f, 0f);
        animatore8_6.setDuration(1200);

        animatorSet8 = new AnimatorSet();
        animatorSet8.play(animatore8_1).with(animatore8_2).with(animatore8_4).with(animatore8_3).with(animatore8_5).before(animatore8_6);
        animatorSet8.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
            }
            @Override public void onAnimationEnd(Animator animation) {
                // Restart trigger for pages of exactly eight icons.
                if(picNum == 8 && curPosition != -1 && curPosition < mList.size()){
                    repeatNum = 1;
                    playAnimation(mList.get(curPosition).getGoodsIcons());
                }
            }
            @Override public void onAnimationCancel(Animator animation) {
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });

        //点9
        ObjectAnimator animatore9_1 = ObjectAnimator.ofFloat(mImage9, "scaleX",0.6f, 1f);
        animatore9_1.setDuration(4500);
        ObjectAnimator animatore9_2 = ObjectAnimator.ofFloat(mImage9, "scaleY",0.6f, 1f);
        animatore9_2.setDuration(4500);

        // Slot 9 drifts 80dp left and 50dp up, with a 2000 ms fade. At 6500 ms it is the longest
        // set, and its end drives paging whenever a full page of nine is showing.
        ObjectAnimator animatore9_3 = ObjectAnimator.ofFloat(mImage9, "translationX",0 , 0- getResources().getDimensionPixelSize(R.dimen.dp_80));
        animatore9_3.setDuration(4500);
        ObjectAnimator animatore9_4 = ObjectAnimator.ofFloat(mImage9, "translationY",0 , 0- getResources().getDimensionPixelSize(R.dimen.dp_50));
        animatore9_4.setDuration(4500);

        ObjectAnimator animatore9_5 = ObjectAnimator.ofFloat(mImage9, "alpha", 1f);

        ObjectAnimator animatore9_6 = ObjectAnimator.ofFloat(mImage9, "alpha", 1f, 0f);
        animatore9_6.setDuration(2000);

        animatorSet9 = new AnimatorSet();
        animatorSet9.play(animatore9_1).with(animatore9_2).with(animatore9_4).with(animatore9_3).with(animatore9_5).before(animatore9_6);
        animatorSet9.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                // Cleared on every start, so only a cancel during this run can suppress the paging
                // below.
                isCancel9 = false;
            }
            @Override public void onAnimationEnd(Animator animation) {
                // A cancelled set 9 (playAnimation restarting it) does not page.
                if(isCancel9){
                    return;
                }
                // Pages only when a valid box is selected and it has at least nine icons. Smaller
                // boxes are looped instead by the listener of the set that matches picNum.
                if(curPosition == -1 || curPosition >= mList.size() || mList.get(curPosition).getGoodsIcons().size() < 9){
                    return;
                }

                //取下一组最多9张图片继续播放
                List<String> tempList = new ArrayList<>();
                int size = mList.get(curPosition).getGoodsIcons().size();
                // Counts the icons left after the pages already shown. With 20 icons, the first
                // page shows 0-8; here num is 11, so indices 9-17 play and repeatNum becomes 2.
                // Next time num is 2, so indices 18-19 play as a two-icon page, and set 2's end
                // restarts from the full list.
                int num = size - repeatNum * 9;
                if(num >= 9 ){
                    for(int i=0; i< 9; i++){
                        tempList.add(mList.get(curPosition).getGoodsIcons().get(repeatNum * 9 + i));
                    }

                    // Counts the full page just taken, so the next start index moves on by nine.
                    repeatNum ++;
                }else if(num <= 0){
                    //没有剩余图片（9的倍数），回到第一组继续播放
                    tempList.addAll(mList.get(curPosition).getGoodsIcons().subList(0, 9));
                    // With 18 icons, after pages 0-8 and 9-17, num is 0, so the first nine icons
                    // replay and paging begins again.
                    repeatNum = 1;
                }else{
                    // Takes a short final page and leaves repeatNum as it is. picNum will then be
                    // below nine, so set 9 is not started, and the set that matches picNum
                    // restarts the full list with repeatNum reset.
                    for(int i=0; i<size - repeatNum * 9; i++){
                        tempList.add(mList.get(curPosition).getGoodsIcons().get(repeatNum * 9 + i));
                    }
                }

                // tempList always holds at least one icon here, because each branch either takes
                // nine icons or runs only when num is positive.
                playAnimation(tempList);
            }
            @Override public void onAnimationCancel(Animator animation) {
                isCancel9 = true;
            }
            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 播放动画
     * @param goodsIcons
     */
    private void playAnimation(List<String> goodsIcons){
        // Records the page size before any early return, so the listeners see the latest page even
        // when nothing is started.
        picNum = goodsIcons.size();

        // A hidden fragment starts no sets; onHiddenChanged replays from the first page once the
        // fragment is shown.
        if(isHidden()){
            return;
        }

        // Skips when any slot view is unbound, since the sets animate these exact views.
        if( mImage1 == null ||  mImage2 == null ||  mImage3 == null ||  mImage4 == null ||  mImage5 == null ||  mImage6 == null || mImage7 == null || mImage8 == null || mImage9 == null){
            return;
        }

        // Hides every slot first, so slots beyond this page's size stay hidden; each slot in range
        // is then shown, given its icon and restarted.
        mImage1.setVisibility(View.GONE);
        mImage2.setVisibility(View.GONE);
        mImage3.setVisibility(View.GONE);
        mImage4.setVisibility(View.GONE);
        mImage5.setVisibility(View.GONE);
        mImage6.setVisibility(View.GONE);
        mImage7.setVisibility(View.GONE);
        mImage8.setVisibility(View.GONE);
        mImage9.setVisibility(View.GONE);

        if(goodsIcons.size() > 0){
            mImage1.setVisibility(View.VISIBLE);
            GlideUtil.display(mImage1,goodsIcons.get(0),true);

            // Cancelling a running set first makes it replay from its first frame.
            if (animatorSet1.isRunning()) {
                animatorSet1.cancel();
            }
            animatorSet1.start();
        }

        if(goodsIcons.size() > 1){
            mImage2.setVisibility(View.VISIBLE);
            GlideUtil.display(mImage2,goodsIcons.get(1),true);

            if (animatorSet2.isRunning()) {
                animatorSet2.cancel();
            }
            animatorSet2.start();
        }

        if(goodsIcons.size() > 2){
            mImage3.setVisibility(View.VISIBLE);
            GlideUtil.display(mImage3,goodsIcons.get(2),true);

            if (animatorSet3.isRunning()) {
                animatorSet3.cancel();
            }
            animatorSet3.start();
        }

        if(goodsIcons.size() > 3){
            mImage4.setVisibility(View.VISIBLE);
            GlideUtil.display(mImage4,goodsIcons.get(3),true);

            if (animatorSet4.isRunning()) {
                animatorSet4.cancel();
            }
            animatorSet4.start();
        }

        if(goodsIcons.size() > 4){
            mImage5.setVisibility(View.VISIBLE);
            GlideUtil.display(mImage5,goodsIcons.get(4),true);

            if (animatorSet5.isRunning()) {
                animatorSet5.cancel();
            }
            animatorSet5.start();
        }

        if(goodsIcons.size() > 5){
            mImage6.setVisibility(View.VISIBLE);
            GlideUtil.display(mImage6,goodsIcons.get(5),true);

            if (animatorSet6.isRunning()) {
                animatorSet6.cancel();
            }
            animatorSet6.start();
        }

        if(goodsIcons.size() > 6){
            mImage7.setVisibility(View.VISIBLE);
            GlideUtil.display(mImage7,goodsIcons.get(6),true);

            if (animatorSet7.isRunning()) {
                animatorSet7.cancel();
            }
            animatorSet7.start();
        }

        if(goodsIcons.size() > 7){
            mImage8.setVisibility(View.VISIBLE);
            GlideUtil.display(mImage8,goodsIcons.get(7),true);

            if (animatorSet8.isRunning()) {
                animatorSet8.cancel();
            }
            animatorSet8.start();
        }

        if(goodsIcons.size() > 8){
            mImage9.setVisibility(View.VISIBLE);
            GlideUtil.display(mImage9,goodsIcons.get(8),true);

            // Cancelling set 9 raises isCancel9, so the end callback this cancel produces does not
            // page before the new run starts.
            if (animatorSet9.isRunning()) {
                animatorSet9.cancel();
            }
            animatorSet9.start();
        }
    }

    /**
     * Single callback for every request made here, told apart by url. Only code "0" is handled,
     * and the refresh spinner is stopped first whatever the outcome.
     */
    @Override
    public void showResult(String code, String data , String url ) {
        if(mSwipeContainer != null){
            mSwipeContainer.setRefreshing(false);
        }
        if(code.equals("0")){
            if(url.equals("app/index/get/count")){
                if (!Common.empty(data)) {
                    JSONObject itemObj = JSON.parseObject(data);
                    // Each counter is updated only when its key is present, so a partial reply
                    // leaves the other counters as they were.
                    if(itemObj.containsKey("boxCount")){           mNumTideBox.setText(itemObj.getIntValue("boxCount"));}
                    if(itemObj.containsKey("fbCount")){            mNumTideCoin.setText(itemObj.getIntValue("fbCount"));}
                    if(itemObj.containsKey("fragmentCount")){      mNumFragment.setText(itemObj.getIntValue("fragmentCount"));}
                }
            }else if(url.equals("app/index/save/box/order")){
                if (!Common.empty(data)) {
                    JSONObject itemObj = JSON.parseObject(data);
                    // Builds the payment extras from the order reply. orderType is fixed to "1"
                    // for orders placed here, and missing keys are left out of the bundle.
                    Bundle bundle = new Bundle();
                    if(itemObj.containsKey("id")){ bundle.putString("orderId",itemObj.getString("id"));}
                    if(itemObj.containsKey("boxId")){bundle.putString("boxId",itemObj.getString("boxId"));}
                    bundle.putString("orderType","1");
                    if(itemObj.containsKey("orderPrice")){bundle.putString("orderPrice",itemObj.getString("orderPrice"));}

                    Common.openActivity(getActivity(), PayActivity.class,bundle);
                }
            }else if(url.equals("app/index/get/box/list")){
                // The list is cleared even when data is empty, so an empty reply empties the
                // selector.
                mList.clear();
                if (!Common.empty(data)) {
                    // New data restarts paging from the first page.
                    repeatNum = 1;
                    mList.addAll(JSON.parseArray(data,TideboxListModel_HomePage.class ));
                }
                // Selects the first box by default and shows its icon, price and animation, just
                // as a tap on that row would.
                if(mList.size()  > 0 ){
                    mList.get(0).setCheck(true);

                    curPosition = 0;
                    GlideUtil.display(btnBuyTidebox,mList.get(0).getIcon());
                    mPrice.setText(mList.get(0).getPrice());

                    playAnimation(mList.get(0).getGoodsIcons());
                }
                // Notifies only after the selection is made, so the first row renders as checked.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.btnBuyTidebox,R.id.btnOpenTideBox,R.id.mLayout_TideCoin,R.id.mLayout_TideBox,R.id.mLayout_Fragment,R.id.btnPreview,R.id.btnLookRule,
            R.id.mImage1,R.id.mImage2,R.id.mImage3,R.id.mImage4,R.id.mImage5,R.id.mImage6,R.id.mImage7,R.id.mImage8,R.id.mImage9})
    public void onViewClicked(View view) {
        // Drops rapid repeated taps reported by Common.isFastClick, for every view bound to this
        // handler.
        if (Common.isFastClick()) {
            return;
        }
        Bundle bundle ;
        switch (view.getId()) {
            // Each counter opens MyWarehouseActivity on a different tab index: 1 for this layout,
            // 2 for mLayout_TideBox and 0 for mLayout_TideCoin.
            case R.id.mLayout_Fragment ://我的碎片
                bundle = new Bundle();
                bundle.putInt("index",1);
                Common.openActivity(getActivity(), MyWarehouseActivity.class,bundle);
                break;
            case R.id.mLayout_TideBox ://我的潮盒
                bundle = new Bundle();
                bundle.putInt("index",2);
                Common.openActivity(getActivity(), MyWarehouseActivity.class,bundle);
                break;
            case R.id.mLayout_TideCoin :
                bundle = new Bundle();
                bundle.putInt("index",0);
                Common.openActivity(getActivity(), MyWarehouseActivity.class,bundle);
                break;
            case R.id.btnPreview://预览
                bundle = new Bundle();
                // Nothing to preview until a box is selected from a loaded list.
                if(curPosition == -1 || curPosition >= mList.size()){
                    break;
                }
                // The preview screen is keyed by the selected box's id.
                bundle.putString("boxId",mList.get(curPosition).getId());
                Common.openActivity(getActivity(), BoxPreviewActivity.class,bundle);
                break;
            case R.id.btnLookRule://查看规则
                bundle = new Bundle();
                bundle.putString("title","查看规则");
                bundle.putString("type","lookRule");
                Common.openActivity(getActivity(), WebViewActivity.class,bundle);
                break;
            case R.id.btnOpenTideBox://抽选潮盒
                // The dialog is given the selected box, so it needs a loaded list. The order
                // request reads curPosition again only when the purchase is confirmed.
                if(curPosition == -1 || curPosition >= mList.size()){
                    break;
                }
                BuyTideBoxDialog buyTideBox = new BuyTideBoxDialog(getActivity(),mList.get(curPosition));
                buyTideBox.setOnBuyTideboxClick(new BuyTideBoxDialog.OnBuyTideboxClick() {
                    @Override
                    public void onBuyTideboxClick(String count) {
                        Map<String, String> maps = new HashMap<>();
                        // count is supplied by the dialog, and the order reply opens PayActivity
                        // through showResult.
                        maps.put("boxId", mList.get(curPosition).getId());
                        maps.put("count", count);
                        new HttpsPresenter(HomepageFragment.this, (MainActivity) getActivity()).request(maps , "app/index/save/box/order");
                    }
                });
                buyTideBox.show();
                break;
            case R.id.btnBuyTidebox:
                break;
            case R.id.mImage1://查看产品1
                // Each product slot only shows a toast with its slot number.
                ToastUtil.showShort("产品1");
                break;
            case R.id.mImage2://查看产品2
                ToastUtil.showShort("产品2");
                break;
            case R.id.mImage3://查看产品3
                ToastUtil.showShort("产品3");
                break;
            case R.id.mImage4://查看产品4
                ToastUtil.showShort("产品4");
                break;
            case R.id.mImage5://查看产品5
                ToastUtil.showShort("产品5");
                break;
            case R.id.mImage6://查看产品6
                ToastUtil.showShort("产品6");
                break;
            case R.id.mImage7://查看产品7
                ToastUtil.showShort("产品7");
                break;
            case R.id.mImage8://查看产品8
                ToastUtil.showShort("产品8");
                break;
            case R.id.mImage9://查看产品9
                ToastUtil.showShort("产品9");
                break;
            default:
                break;
        }
    }

    /**
     * On becoming visible, this refreshes the counters if a token is stored and resets the status
     * bar style. It then replays the selected box from its first page, since playAnimation started
     * nothing while the fragment was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            Map<String, String> maps = new HashMap<>();
            if (!Common.empty(AppConfigManager.getInitedAppConfig().getToken())) {
                new HttpsPresenter(this, (MainActivity) getActivity()).request(maps , "app/index/get/count",false);
            }

            setTransparentStatusAndTextColor(false);

            if(curPosition != -1 && curPosition < mList.size()){
                repeatNum = 1;
                playAnimation(mList.get(curPosition).getGoodsIcons());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returns early while hidden; when the fragment is later shown, onHiddenChanged sends the
        // same count request.
        if (isHidden()) {
            return;
        }

        setTransparentStatusAndTextColor(false);

        Map<String, String> maps = new HashMap<>();
        // Counters are requested only when a login token is stored.
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getToken())) {
            new HttpsPresenter(this, (MainActivity) getActivity()).request(maps , "app/index/get/count",false);
        }
    }

    /**
     * Requests the counters (only with a token) and the box list, sharing one empty parameter map.
     * The box-list reply moves the selection back to the first box, so a pull discards the current
     * choice.
     */
    @Override
    public void onRefresh() {
        HashMap<String, String> maps = new HashMap<>();
        if (!Common.empty(AppConfigManager.getInitedAppConfig().getToken())) {
            new HttpsPresenter(this, (MainActivity) getActivity()).request(maps , "app/index/get/count",false);
        }
        new HttpsPresenter(this, (MainActivity) getActivity()).request(maps , "app/index/get/box/list",false);
    }

    /**
     * Returns the box counter as last set from boxCount. It reads the bound view, so it relies on
     * the view existing.
     */
    public int getBoxNum(){
        return mNumTideBox.getText();
    }
}
