/*
 * Binds OrderListModel items to order rows, where the status string decides the status label, the
 * action button's text, whether the bottom layout shows and what a button tap opens. Status "1"
 * sends the order id to PayActivity and "4" sends it to ViewLogisticsActivity; a tap on any other
 * status does nothing. The last row also gets a bottom spacer.
 */
package com.calvinex.kai.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.OrderListModel;
import com.calvinex.kai.mvp.view.activity.PayActivity;
import com.calvinex.kai.mvp.view.activity.ViewLogisticsActivity;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;
import com.calvinex.kai.widget.NoDoubleClickListener;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListModel, BaseViewHolder> {
    public MyOrderListAdapter(List<OrderListModel> data) {
        super(R.layout.item_myorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListModel bean) {
        // Only the final row, at position size minus one, shows the spacer; the else branch hides
        // it on reused rows.
        if (helper.getAdapterPosition() == getData().size() - 1)
            helper.getView(R.id.mBootomView).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.mBootomView).setVisibility(View.GONE);
        helper.getView(R.id.btnLook).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // The listener reads the status from the bound model at click time, and these two
                // cases match the button labels set below.
                if (bean.getOrderStatus().equals("1")) {
                    bundle.putString("orderId",bean.getId());
                    Common.openActivity(mContext, PayActivity.class,bundle);
                } else if(bean.getOrderStatus().equals("4")){
                    bundle.putString("orderId",bean.getId());
                    Common.openActivity(mContext, ViewLogisticsActivity.class,bundle);
                }
            }
        });
        helper.setText(R.id.mTime, bean.getCreateDate());
        // Statuses: 1 awaiting payment, 2 cancelled, 3 awaiting shipment, 4 shipped, 5 completed.
        // Every row sets the button text, so none keeps a recycled row's: the layout's "查看订单",
        // which 1 and 4 replace with their action.
        helper.setText(R.id.btnLook, "查看订单");
        // Of the five known statuses only "4" makes the bottom layout visible; every branch sets
        // its visibility, so a reused row cannot keep it.
        if (bean.getOrderStatus().equals("1")) {
            helper.setText(R.id.mStatus, "待付款");
            helper.setText(R.id.btnLook, "立即支付");
            helper.getView(R.id.mLayoutBottom).setVisibility(View.GONE);
        } else if (bean.getOrderStatus().equals("2")) {
            helper.setText(R.id.mStatus, "已取消");
            helper.getView(R.id.mLayoutBottom).setVisibility(View.GONE);
        } else if (bean.getOrderStatus().equals("3")) {
            helper.setText(R.id.mStatus, "待发货");
            helper.getView(R.id.mLayoutBottom).setVisibility(View.GONE);
        } else if (bean.getOrderStatus().equals("4")) {
            helper.setText(R.id.mStatus, "已发货");
            helper.setText(R.id.btnLook, "查看物流");
            helper.getView(R.id.mLayoutBottom).setVisibility(View.VISIBLE);
        } else if (bean.getOrderStatus().equals("5")) {
            helper.setText(R.id.mStatus, "已完成");
            helper.getView(R.id.mLayoutBottom).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.mStatus, "");
            helper.getView(R.id.mLayoutBottom).setVisibility(View.GONE);
        }
        helper.setText(R.id.mOrderNumber, "订单编号："+bean.getOrderNo());
        // Reads as "N items in total, amount paid:", with the price filled into its own view on
        // the next line.
        helper.setText(R.id.mNum, "共" + bean.getCount() + "件 实付款：");
        helper.setText(R.id.mPrice, "¥ "+bean.getOrderPrice());
        GlideUtil.display(helper.getView(R.id.mImage), bean.getGoodsIcon());
    }
}
