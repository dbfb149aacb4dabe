/*
 * Renders the user's order list and drives the order actions from it. Each bind first resets the
 * row's two action buttons. A switch on order_state, and on order_receive for paid orders, then
 * picks the buttons' labels, visibility and enabled state. The click handlers switch on the same
 * fields to open another screen, call the consume, cancel or delete API, or pass navigation and
 * refund requests to the NaviOnclickLinstener. Paid orders in the refund stage get a per-row
 * CountDownTimer, kept on the holder and in countDownMap so the host can stop them all through
 * cancelAllTimers.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.activity.EvaluateAct;
import com.renvotor.lazybearuser.activity.OrderDetailAct;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.base.BaseLoadRecyclerAdapter;
import com.renvotor.lazybearuser.bean.OrderListBean;
import com.renvotor.lazybearuser.utils.DateUtils;
import com.renvotor.lazybearuser.utils.StringUtils;
import com.renvotor.lazybearuser.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListAda extends BaseLoadRecyclerAdapter<OrderListBean.RowsBean> {

    /**
     * Supplied by the host. Null is tolerated and turns shop-name taps and refund requests into
     * no-ops.
     */
    private NaviOnclickLinstener naviOnclickLinstener;
    /**
     * Timers are keyed by the hashCode of each row's countdown TextView, so a holder has one
     * entry, overwritten when it starts a new timer. Entries are never removed in this class.
     */
    private SparseArray<CountDownTimer> countDownMap;
    public OrderListAda(Context context, NaviOnclickLinstener naviOnclickLinstener) {
        super(context);
        this.naviOnclickLinstener = naviOnclickLinstener;
        this.countDownMap = new SparseArray<>();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyOrdersListHolder(mInflater.inflate(R.layout.fra_order_list_item,parent,false));
    }

    /**
     * Cancels every stored timer so none keeps ticking into its TextView. The map entries stay, so
     * a second call just cancels the same timers again.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final OrderListBean.RowsBean myOrderBean, final int position) {
        final MyOrdersListHolder myOrdersListHolder = (MyOrdersListHolder) holder;
        myOrdersListHolder.tv_shop_name.setText(StringUtils.isBlank(myOrderBean.getShop_name())?"":myOrderBean.getShop_name());
        myOrdersListHolder.tv_time.setText(StringUtils.isBlank(myOrderBean.getGo_time())?"":myOrderBean.getGo_time());
        myOrdersListHolder.tv_price.setText(StringUtils.isBlank(myOrderBean.getResult_price()+"")?"":"¥"+myOrderBean.getResult_price());
        // Blank fields are shown as an empty string. A present reward is wrapped in parentheses,
        // so a reward X is shown as (X).
        myOrdersListHolder.tv_order_reward.setText(StringUtils.isBlank(myOrderBean.getOrder_reward())?"":"("+myOrderBean.getOrder_reward()+")");
        // The shop image name is appended to a fixed image host prefix, and a failed load shows
        // the default logo.
        Glide.with(mContext).load("https://cdn.example/slakoth_img/" + myOrderBean.getShop_img()).error(R.mipmap.default_logo).into(myOrdersListHolder.img_shop);
        final int order_state=myOrderBean.getOrder_state();
        final int order_receive=myOrderBean.getOrder_receive();
        // Defaults are restored on every bind because holders are reused: without these lines, a
        // row recycled from a cancelled order would keep a disabled right button with the
        // cancelled label. States 2 and 6 keep the delete label on the left, and state 4 keeps it
        // beside its disabled refund label.
        myOrdersListHolder.tv_left_order.setText("删除订单");
        myOrdersListHolder.tv_right_order.setText("取消订单");
        myOrdersListHolder.tv_right_order.setEnabled(true);

        // The holder may still carry a timer from the order it showed before. Cancelling it stops
        // that timer from writing a countdown into, or hiding the label of, this row.
        if (myOrdersListHolder.countDownTimer!=null){
            myOrdersListHolder.countDownTimer.cancel();
        }
        // Each case sets both buttons' visibility. An order_state outside 0 to 7, or a paid order
        // with order_receive other than 0 or 1, keeps the visibility left by the previous binding.
        switch (order_state){//0未支付1已支付2已过期3已取消4退款成功5退款失败6已完成
            case 0:
                myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                myOrdersListHolder.tv_left_order.setVisibility(View.VISIBLE);
                myOrdersListHolder.tv_right_order.setVisibility(View.VISIBLE);
                myOrdersListHolder.tv_left_order.setText("支付订单");
                break;
            case 1:
                switch (order_receive){
                    case 0://未退款
                        myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                        myOrdersListHolder.tv_left_order.setVisibility(View.GONE);
                        myOrdersListHolder.tv_right_order.setVisibility(View.VISIBLE);
                        break;
                    case 1://申请退款-确认消费
                        // This is the remaining refund window in milliseconds: the timeSub result
                        // is multiplied by 1000, so it is used as seconds, and 30 minutes are
                        // subtracted. If timeSub gives 3600, lastTime is 3,600,000 minus
                        // 1,800,000, which is 1,800,000 ms, a 30 minute countdown. A result of
                        // 1200 gives -600,000, and the label is hidden.
                        long lastTime = DateUtils.timeSub(myOrderBean.getNowTime(), myOrderBean.getGo_time())*1000L - 30*60*1000L;//获取剩余的时间
                        if (lastTime>0){
                            // The timer ticks once a second. The label becomes visible on a tick,
                            // not at bind, and each tick shows the remaining whole seconds
                            // formatted by DateUtils.fromsecondToDate.
                            myOrdersListHolder.countDownTimer = new CountDownTimer(lastTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    myOrdersListHolder.tv_daojishi.setVisibility(View.VISIBLE);
                                    myOrdersListHolder.tv_daojishi.setText("退款倒计时："+ DateUtils.fromsecondToDate(millisUntilFinished/1000));
                                }
                                @Override
                                public void onFinish() {
                                    // When the window ends only the label is hidden; the buttons
                                    // keep their refund-stage labels until the row is bound again.
                                    myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                                }
                            };
                            myOrdersListHolder.countDownTimer.start();
                            // The timer is stored under the TextView's hash so cancelAllTimers can
                            // reach it. A later bind of the same holder cancels this timer and
                            // replaces the entry.
                            countDownMap.put(myOrdersListHolder.tv_daojishi.hashCode(), myOrdersListHolder.countDownTimer);
                        }else {
                            myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                        }
                        myOrdersListHolder.tv_left_order.setVisibility(View.VISIBLE);
                        myOrdersListHolder.tv_right_order.setVisibility(View.VISIBLE);
                        // The left button confirms consumption and the right one requests a
                        // refund. The click handlers check order_receive == 1 again to choose
                        // these actions.
                        myOrdersListHolder.tv_left_order.setText("确认消费");
                        myOrdersListHolder.tv_right_order.setText("申请退款");
                        break;
                }
                break;
            case 2:
                myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                myOrdersListHolder.tv_left_order.setVisibility(View.VISIBLE);
                myOrdersListHolder.tv_right_order.setVisibility(View.GONE);
                break;
            case 3:
                myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                myOrdersListHolder.tv_left_order.setVisibility(View.GONE);
                myOrdersListHolder.tv_right_order.setVisibility(View.VISIBLE);
                // In states 3, 4 and 5 the disabled right button serves as a status label. A
                // disabled view does not deliver clicks, and cancelRightEvent has no case for
                // these states.
                myOrdersListHolder.tv_right_order.setText("已取消");
                myOrdersListHolder.tv_right_order.setEnabled(false);
                break;
            case 4:
                myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                myOrdersListHolder.tv_left_order.setVisibility(View.VISIBLE);
                myOrdersListHolder.tv_right_order.setVisibility(View.VISIBLE);
                myOrdersListHolder.tv_right_order.setText("退款成功");
                myOrdersListHolder.tv_right_order.setEnabled(false);
                break;
            case 5:
                myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                myOrdersListHolder.tv_left_order.setVisibility(View.GONE);
                myOrdersListHolder.tv_right_order.setVisibility(View.VISIBLE);
                myOrdersListHolder.tv_right_order.setText("退款失败");
                myOrdersListHolder.tv_right_order.setEnabled(false);
                break;
            case 6:
                myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                myOrdersListHolder.tv_left_order.setVisibility(View.VISIBLE);
                myOrdersListHolder.tv_right_order.setVisibility(View.GONE);
                break;
            // State 7 shows only the left button, relabelled so delLeftEvent opens the review
            // screen.
            case 7:
                myOrdersListHolder.tv_daojishi.setVisibility(View.GONE);
                myOrdersListHolder.tv_left_order.setVisibility(View.VISIBLE);
                myOrdersListHolder.tv_right_order.setVisibility(View.GONE);
                myOrdersListHolder.tv_left_order.setText("去评价");
                break;
        }

        // Listeners are replaced on every bind. They capture this bind's bean and position, which
        // are what the action methods and the host listener receive.
        myOrdersListHolder.tv_left_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delLeftEvent(myOrderBean,position);
            }
        });
        myOrdersListHolder.tv_right_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRightEvent(myOrderBean,position);
            }
        });
        // Tapping the shop name asks the host to navigate to that shop, by row position.
        myOrdersListHolder.tv_shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (naviOnclickLinstener != null) {
                    naviOnclickLinstener.gotoNavi(position);
                }
            }
        });
    }

    /**左侧按钮：支付、确认消费、删除订单、去评价*/
    private void delLeftEvent(OrderListBean.RowsBean rowsBean, int position) {
        // The intent is used only for states 0 and 7. States 3 and 5 have no case, because their
        // left button is hidden.
        Intent intent = new Intent();
        int orderState=rowsBean.getOrder_state();
        switch (orderState){
            case 0:
                intent.setClass(mContext, OrderDetailAct.class);
                // Unpaid orders, whose left button reads as pay, open the detail screen with the
                // order id as a string extra and shopType taken from the bean's type.
                intent.putExtra("orderId",""+rowsBean.getId());
                intent.putExtra("shopType",rowsBean.getType());
                mContext.startActivity(intent);
                break;
            case 1://确认消费
                // A paid order is confirmed only in the refund stage. With order_receive 0 the
                // left button is hidden, so nothing happens.
                if (rowsBean.getOrder_receive()==1){
                    consumeOrder(rowsBean,position);
                }
                break;
            case 6://删除订单
                delOrder(rowsBean,position);
                break;
            case 4:
                delOrder(rowsBean,position);
                break;
            case 2://删除订单
                delOrder(rowsBean,position);
                break;
            case 7://去评价
                intent.setClass(mContext, EvaluateAct.class);
                intent.putExtra("orderId",""+rowsBean.getId());
                intent.putExtra("shopId",""+rowsBean.getShop_id());
                // An empty productId is sent along with the order and shop ids.
                intent.putExtra("productId","");
                mContext.startActivity(intent);
                break;
        }
    }

    /**右侧按钮：取消订单、申请退款*/
    private void cancelRightEvent(OrderListBean.RowsBean rowsBean, int position) {
        // State 0, and state 1 with order_receive 0, both cancel. State 1 with order_receive 1
        // passes the refund request to the host through applyTK. Other states do nothing.
        int orderState=rowsBean.getOrder_state();
        switch (orderState){
            case 1:
                switch (rowsBean.getOrder_receive()){
                    case 0:
                        cancelOrder(rowsBean,position);
                        break;
                    case 1:
                        if (naviOnclickLinstener != null) {
                            naviOnclickLinstener.applyTK(rowsBean,position);
                        }
                        break;
                }
                break;
            case 0:
                cancelOrder(rowsBean,position);
                break;
        }
    }


    /**确认消费**/
    private void consumeOrder(final OrderListBean.RowsBean rowsBean, final int position) {
        // Confirms consumption on the server by order id. A missing response body or a network
        // failure shows the generic error toast.
        APIClient.getInstance().getAPIService()
                .consumeOrder(""+rowsBean.getId())
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> bean = response.body();
                        if (bean == null) {
                            ToastUtils.showErrorMessage(mContext);
                            return;
                        }
                        if (bean.isSuccess()) {
                            // On success the bean is handed to removeItem and the row at the
                            // captured position is refreshed. The server message is toasted
                            // whether or not the call succeeded.
                            removeItem(rowsBean);
                            notifyItemChanged(position);
                        }
                        ToastUtils.showCustomToast(mContext,bean.getMessage());
                    }
                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }

    /**取消订单**/
    private void cancelOrder(final OrderListBean.RowsBean rowsBean, final int position) {
        APIClient.getInstance().getAPIService()
                .cancelOrder(""+rowsBean.getId())
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        BaseBean<String> bean = response.body();
                        if (bean == null) {
                            ToastUtils.showErrorMessage(mContext);
                            return;
                        }
                        // A successful cancel removes an unpaid order from the list. A paid order
                        // not yet in refund stays, switched locally to state 3 so the rebind shows
                        // the disabled cancelled label. A fixed success toast replaces the server
                        // message.
                        if (bean.isSuccess()) {
                            if (rowsBean.getOrder_state()==0){
                                removeItem(rowsBean);
                            }else if (rowsBean.getOrder_state()==1&&rowsBean.getOrder_receive()==0){
                                rowsBean.setOrder_state(3);
                                notifyItemChanged(position);
                            }
                            ToastUtils.showTextToast(mContext,"取消成功!");
                        }else {
                            ToastUtils.showCustomToast(mContext,bean.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }

    /**删除订单*/
    private void delOrder(final OrderListBean.RowsBean rowsBean, final int position) {
        APIClient.getInstance().getAPIService()
                .delOrder(""+rowsBean.getId())
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        // Unlike the consume and cancel calls, a missing body ends this callback
                        // without any toast.
                        BaseBean<String> bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            // Deletion hands the bean to removeItem, refreshes the captured
                            // position and shows a fixed success toast. A server refusal shows the
                            // server's message instead.
                            removeItem(rowsBean);
                            notifyItemChanged(position);
                            ToastUtils.showTextToast(mContext,"删除成功!");
                        }else {
                            ToastUtils.showCustomToast(mContext,bean.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }

    /**
     * Implemented by the caller. gotoNavi comes from shop-name taps, and applyTK from the right
     * button of a paid order in the refund stage; both carry the row's bind-time position.
     */
    public interface  NaviOnclickLinstener{
        //导航到商家
        void gotoNavi(int position);
        //申请退款
        void applyTK(OrderListBean.RowsBean rowsBean, int position);

    }
    private class MyOrdersListHolder extends RecyclerView.ViewHolder {
        TextView tv_daojishi;
        ImageView img_shop;//照片
        TextView tv_time;//时间
        TextView tv_shop_name;//商家名称
        TextView tv_price;//价格
        TextView tv_left_order;//左侧操作按钮
        TextView tv_right_order;//右侧操作按钮
        TextView tv_order_reward;//奖励信息
        /**
         * Public and held per holder. It is replaced whenever a new refund countdown starts, and
         * the same timer is also referenced from countDownMap.
         */
        public CountDownTimer countDownTimer;

        private MyOrdersListHolder(View itemView) {
            super(itemView);
            img_shop =  itemView.findViewById(R.id.img_shop);
            tv_time =  itemView.findViewById(R.id.tv_time);
            tv_shop_name =  itemView.findViewById(R.id.tv_shop_name);
            tv_price =  itemView.findViewById(R.id.tv_price);
            tv_left_order =  itemView.findViewById(R.id.tv_left_order);
            tv_right_order =  itemView.findViewById(R.id.tv_right_order);
            tv_order_reward =  itemView.findViewById(R.id.tv_order_reward);
            tv_daojishi =  itemView.findViewById(R.id.tv_daojishi);
        }
    }
}
