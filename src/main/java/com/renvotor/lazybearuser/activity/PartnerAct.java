/*
 * Shows a partner's account page with profile, reward totals, a three-column grid of claimable
 * coupons and a paged list of invited customers, and lets the user claim coupons, open related
 * partner screens or share an invitation link to WeChat. Profile and coupon data are fetched by
 * getPartnerDetailInfo on every onResume and again after a successful claim. The customer list
 * starts at page 1 from initData and grows page by page through the refresh layout's load-more
 * callback, with the shared pageNum field tracking the last requested page. Values cached from the
 * profile response (reward totals, invitation code, benefits text, coupon list) feed the click
 * handlers, the share link and the coupon claim.
 */
package com.renvotor.lazybearuser.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.account.AccountHelper;
import com.renvotor.lazybearuser.adapter.PartnerCouponAdapter;
import com.renvotor.lazybearuser.adapter.PartnerFriendAdapter;
import com.renvotor.lazybearuser.api.APIClient;
import com.renvotor.lazybearuser.base.BaseActivity;
import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.PartnerInfoBean;
import com.renvotor.lazybearuser.bean.PartnerXiaJiBean;
import com.renvotor.lazybearuser.utils.ToastUtils;
import com.renvotor.lazybearuser.view.GridSpacingItemDecoration;

import java.io.ByteArrayOutputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves both as the ButterKnife click target for the header views and as the coupon adapter's
 * claim listener, which initView hands to the adapter as this.
 */
public class PartnerAct extends BaseActivity implements View.OnClickListener, PartnerCouponAdapter.ReceiveCouponClickListener {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_xsl)
    TextView tv_xsl;
    @BindView(R.id.tv_jiangli)
    TextView tv_jiangli;
    @BindView(R.id.tv_now_jiangli)
    TextView tv_now_jiangli;
    @BindView(R.id.tv_friend_num)
    TextView tv_friend_num;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @BindView(R.id.tv_coupon_unmoney)
    TextView tv_coupon_unmoney;
    @BindView(R.id.img_buy_coupon)
    ImageView img_buy_coupon;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.img_user_head)
    ImageView img_user_head;
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;

    @BindView(R.id.recycle_view_coupon)
    RecyclerView recycle_view_coupon;

    @BindView(R.id.recycle_view_friend)
    RecyclerView recycle_view_friend;

    @BindView(R.id.refresh_recycler)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read once in initView and sent with every request this screen makes.
     */
    private String userId;
    private PartnerFriendAdapter partnerFriendAdapter;
    /**
     * Holds only the rows of the most recent page response; rows already on screen live in
     * partnerFriendAdapter, which receives each non-empty page through addAll.
     */
    private List<PartnerXiaJiBean.RowsBean> partnerXiajiList;
    /**
     * Set from the profile response and used both in the visible invitation label and in the link
     * built by WeChatShare.
     */
    private String invitationCode;

    /**
     * A new Dialog is created on each showShare call, and the close button dismisses whichever
     * instance the field holds at that moment.
     */
    Dialog bottomDialog;
    /**
     * Raw reward amounts from the last profile response, passed as extras when the cash reward
     * screen is opened.
     */
    private double jiangliTotal, jiangliNow;
    private PartnerCouponAdapter partnerCouponAdapter;
    /**
     * The same list that is handed to partnerCouponAdapter, so a position reported by
     * receiveCoupon indexes into it directly.
     */
    private List<PartnerInfoBean.CouponListBean> couponList;
    /**
     * Benefits text from the profile response, passed on to the benefits screen under the "fuli"
     * extra.
     */
    private String partnerFuLi;


    @Override
    protected void initView() {
        super.initView();
        userId = AccountHelper.getUserId(this, "");
        // The decoration is given the same span count of 3 as the grid layout manager set on the
        // next line, so spacing matches the columns.
        recycle_view_coupon.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        recycle_view_coupon.setLayoutManager(new GridLayoutManager(this, 3));
        partnerCouponAdapter = new PartnerCouponAdapter(mContext, this);
        recycle_view_coupon.setAdapter(partnerCouponAdapter);
        // With nested scrolling off, the enclosing scroll container moves the list instead of the
        // list scrolling on its own.
        recycle_view_coupon.setNestedScrollingEnabled(false);

        recycle_view_friend.setLayoutManager(new LinearLayoutManager(mContext));
        partnerFriendAdapter = new PartnerFriendAdapter(mContext);
        recycle_view_friend.setAdapter(partnerFriendAdapter);
        recycle_view_friend.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_partner;
    }

    @Override
    protected void initData() {
        // Only page 1 of the customer list is requested here; profile and coupon data are left to
        // onResume so they are refetched each time the screen returns to the foreground.
        super.initData();
        getLowerCustomerList(pageNum);
        refreshLayout();
    }

    /**
     * Page last requested, starting at 1; it is raised by one before each load-more and lowered by
     * one, never below 1, when that request fails.
     */
    private int pageNum = 1;

    @Override
    protected void onResume() {
        // Reloading here refreshes rewards and coupons after the user comes back from the
        // purchase, claim or balance screens opened by jumpWhichAct.
        super.onResume();
        getPartnerDetailInfo();
    }

    //上拉刷新
    private void refreshLayout() {
        mRefreshLayout.setPrimaryColorsId(R.color.yellowfe);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setShowBezierWave(true));
        // The footer creator builds a classic footer that translates with the content as it is
        // pulled up.
        mRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        // Pull-down refresh is off, so only load-more is active and page 1 is not reloaded by a
        // gesture.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // pageNum is advanced before the request and is rolled back in the callback on
                // failure, so the next pull asks for the same page again.
                pageNum += 1;
                getLowerCustomerList(pageNum);
            }
        });

    }

    /**
     * Fetches profile, reward and coupon data and rebuilds the coupon grid from it. A null body,
     * null data or a network failure leaves the previous values on screen, and an unsuccessful
     * result only shows the server message.
     */
    private void getPartnerDetailInfo() {
        APIClient.getInstance().getAPIService()
                .getPartnerDetailInfo(userId)
                .enqueue(new Callback<BaseBean<PartnerInfoBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<PartnerInfoBean>> call, @NonNull Response<BaseBean<PartnerInfoBean>> response) {
                        hideWaitDialog();
                        BaseBean<PartnerInfoBean> bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        if (bean.getData() == null) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            PartnerInfoBean data = bean.getData();
                            if (data != null) {
                                // Clearing before addAll makes repeated onResume calls replace the
                                // coupons rather than append a second copy.
                                partnerCouponAdapter.clear();
                                couponList = data.getCouponList();
                                PartnerInfoBean.CusBean cus = data.getCus();
                                partnerCouponAdapter.addAll(couponList);
                                // The header image URL is a fixed base path plus the file name
                                // from the response; default_logo is shown if loading fails.
                                Glide.with(mContext).load("https://www.company.example/slakoth_img/" + cus.getCustomer_header())
                                        .error(R.mipmap.default_logo).into(img_user_head);
                                tv_user_name.setText(cus.getCustomer_name());
                                tv_user_phone.setText(cus.getCustomer_phone());
                                jiangliTotal = cus.getTotal_reward();
                                jiangliNow = cus.getCustomer_reward();
                                // Concatenating with an empty string turns the values into text
                                // for setText, e.g. a reward of 12.5 becomes "12.5".
                                tv_xsl.setText("" + cus.getBear_grain());
                                tv_jiangli.setText("累积奖励:" + jiangliTotal);
                                tv_now_jiangli.setText("" + jiangliNow);
                                // The currency sign is wrapped in two small tags so Html.fromHtml
                                // renders it smaller than the amount that follows.
                                String unGetMoney = "<font><small><small>¥ </small></small></font>" + cus.getNo_received();
                                tv_coupon_unmoney.setText(Html.fromHtml(unGetMoney));
                                String GetMoney = "<font><small><small>¥ </small></small></font>" + cus.getHave_received();
                                tv_coupon_money.setText(Html.fromHtml(GetMoney));

                                if (cus.getNo_received() > 0) {
                                    //可领奖励卡劵
                                    img_buy_coupon.setVisibility(View.GONE);
                                } else {
                                    //暂无可领卡劵
                                    img_buy_coupon.setVisibility(View.VISIBLE);
                                }

                                // A positive unclaimed amount shows the coupon grid and hides the
                                // purchase image; an amount of 0 or less hides the grid and shows
                                // the image that leads to buying coupons.
                                if (cus.getNo_received() > 0) {
                                    recycle_view_coupon.setVisibility(View.VISIBLE);
                                    img_buy_coupon.setVisibility(View.GONE);
                                } else {
                                    recycle_view_coupon.setVisibility(View.GONE);
                                    img_buy_coupon.setVisibility(View.VISIBLE);
                                }
                                // Appending an empty string turns the code into a String whatever
                                // type the getter returns.
                                invitationCode = data.getCus().getInvitation_code() + "";
                                tv_yaoqing.setText("邀请码：" + invitationCode);
                                partnerFuLi = data.getPartnerBenefits();
                            }
                        } else {
                            ToastUtils.showTextToast(PartnerAct.this, bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<PartnerInfoBean>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                    }
                });

    }


    /**
     * The parameter shadows the pageNum field, so the callback checks and rolls back using the
     * page this request asked for, even if the field has moved on since.
     */
    private void getLowerCustomerList(final int pageNum) {
        APIClient.getInstance().getAPIService()
                .getLowerCustomerList(userId, pageNum)
                .enqueue(new Callback<BaseBean<PartnerXiaJiBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<PartnerXiaJiBean>> call, @NonNull Response<BaseBean<PartnerXiaJiBean>> response) {
                        // On page 1 tv_noData is made visible first and hidden again only on the
                        // branch that adds rows, so a null body or null data leaves the empty view showing.
                        if (pageNum == 1) {
                            tv_noData.setVisibility(View.VISIBLE);
                        }
                        hideWaitDialog();
                        BaseBean<PartnerXiaJiBean> bean = response.body();
                        if (bean == null) {
                            // Steps the field back one page but not below 1; e.g. a failed request
                            // for page 3 sets pageNum to 2, so the next load-more asks for 3
                            // again, and a failed page 1 stays at 1.
                            PartnerAct.this.pageNum = Math.max(1, pageNum - 1);
                            // Each early return also ends the footer's loading state, which would
                            // otherwise stay spinning.
                            mRefreshLayout.finishLoadmore();
                            return;
                        }
                        if (bean.getData() == null) {
                            PartnerAct.this.pageNum = Math.max(1, pageNum - 1);
                            mRefreshLayout.finishLoadmore();
                            return;
                        }
                        if (bean.isSuccess()) {
                            PartnerXiaJiBean data = bean.getData();
                            if (partnerXiajiList != null && partnerXiajiList.size() > 0) {
                                partnerXiajiList.clear();
                            }
                            // The field now holds this page's rows only; earlier pages stay in the
                            // adapter.
                            partnerXiajiList = data.getRows();
                            // Only an empty first page shows the empty view. An empty later page
                            // marks the end of the list and turns off load-more without showing it.
                            if (pageNum == 1 && (partnerXiajiList == null || partnerXiajiList.size() == 0)) {
                                tv_noData.setVisibility(View.VISIBLE);
                                mRefreshLayout.setEnableLoadmore(false);
                            } else if (partnerXiajiList == null || partnerXiajiList.size() == 0) {
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                partnerFriendAdapter.addAll(partnerXiajiList);
                                tv_noData.setVisibility(View.GONE);
                                // Load-more is re-enabled whenever a page brings rows, undoing an
                                // earlier switch-off.
                                mRefreshLayout.setEnableLoadmore(true);
                            }

                            // The count shown is the server's total, not the number of rows loaded
                            // so far, so it is correct from the first page.
                            tv_friend_num.setText("成功邀请好友：" + data.getTotal() + "人");

                        } else {
                            // An unsuccessful result rolls the page back the same way;
                            // finishLoadmore below still runs for it.
                            PartnerAct.this.pageNum = Math.max(1, pageNum - 1);
                            ToastUtils.showTextToast(PartnerAct.this, bean.getMessage());
                        }
                        // Reached after both the success and the unsuccessful-result branches, so
                        // the footer always stops loading here.
                        mRefreshLayout.finishLoadmore();

                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<PartnerXiaJiBean>> call, @NonNull Throwable t) {
                        PartnerAct.this.pageNum = Math.max(1, pageNum - 1);
                        ToastUtils.showErrorMessage(mContext);
                        mRefreshLayout.finishLoadmore();
                    }
                });

    }

    //合伙人购买立即领取卡劵
    private void partnerCouponBuyNow(String id) {
        // Claims the coupon with the given id; on success it refetches the profile so the grid and
        // the unclaimed amount reflect the claim.
        APIClient.getInstance().getAPIService()
                .partnerCouponBuyNow(userId, id)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseBean<String>> call, @NonNull Response<BaseBean<String>> response) {
                        hideWaitDialog();
                        BaseBean<String> bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            getPartnerDetailInfo();
                            ToastUtils.showTextToast(PartnerAct.this, "领取成功!");
                        } else {
                            ToastUtils.showTextToast(PartnerAct.this, bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseBean<String>> call, @NonNull Throwable t) {
                        ToastUtils.showErrorMessage(mContext);
                    }
                });
    }

    /**
     * ButterKnife binds this to the listed view ids; each maps to a screen code for jumpWhichAct,
     * closes the activity or opens the share sheet.
     */
    @OnClick({R.id.ll_jiangli_now, R.id.ll_xsl, R.id.ll_back, R.id.img_buy_coupon,
            R.id.tv_yaoqing, R.id.ll_coupon_ling, R.id.img_partner_fuli})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_jiangli_now: //现金奖励
                jumpWhichAct(3);
                break;
            case R.id.ll_coupon_ling: //卡劵领取
                jumpWhichAct(2);
                break;
            case R.id.img_partner_fuli: //合伙人福利
                jumpWhichAct(5);
                break;
            case R.id.ll_xsl: //懒熊粮
                jumpWhichAct(4);
                break;
            case R.id.ll_back: //返回
                finish();
                break;
            case R.id.img_buy_coupon: //购买卡劵
                jumpWhichAct(1);
                break;
            case R.id.tv_yaoqing: //邀请码
                showShare();
                break;

        }
    }

    /**
     * Type codes 1 to 5 pick the target screen; types 3 and 5 also attach the cached reward totals
     * or benefits text, which hold whatever the last profile response set.
     */
    private void jumpWhichAct(int type) {
        Intent intent = new Intent();
        switch (type) {
            case 1://去购买合伙人卡劵
                intent.setClass(mContext, PartnerBuyCouponAct.class);
                break;
            case 2://领取合伙人卡劵
                intent.setClass(mContext, PartnerCouponLQAct.class);
                break;
            case 3://现金奖励
                intent.setClass(mContext, PartnerBalanceAct.class);
                intent.putExtra("jiangliTotal", jiangliTotal);
                intent.putExtra("jiangliNow", jiangliNow);
                break;
            case 4://懒熊粮
                intent.setClass(mContext, PartnerXSLAct.class);
                break;
            case 5://合伙人福利
                intent.setClass(mContext, PartnerFuLiAct.class);
                intent.putExtra("fuli", partnerFuLi);
                break;
        }
        startActivity(intent);
    }

    //分享弹窗
    private void showShare() {
        // Builds a bottom-anchored share sheet with a close button and two share targets, the chat
        // and timeline scenes passed to WeChatShare.
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.share_layout, null);
        contentView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        //好友
        contentView.findViewById(R.id.share_wchat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeChatShare(0);
            }
        });
        //朋友圈
        contentView.findViewById(R.id.share_wchat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeChatShare(1);
            }
        });
        bottomDialog.setContentView(contentView);
        // Layout params are read only after setContentView, because a view inflated with a null
        // root has none until it is attached; the width is then set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Tapping outside the sheet dismisses it, as the close button does.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    //分享到微信
    private void WeChatShare(int type) {
        // Builds a webpage message whose link carries the invitation code, adds the app logo as a
        // PNG thumbnail and sends it to the scene chosen by type. The wait dialog is hidden here
        // only when init returns null.
        showWaitDialog("启动微信中...");
        IWXAPI api = init();
        if (api == null) {
            ToastUtils.showCustomToast(this, "唤起微信失败");
            hideWaitDialog();
            return;
        }
        //此处获取邀请码，得到分享链接
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        String partnerUrl = "http://www.partner.example/slakoth-rest/views/app/share/share1.html?invitationcode=" + invitationCode;
        wxWebpageObject.webpageUrl = partnerUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象, 填写标题、描述
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = "小懒熊";
        wxMediaMessage.description = "一起成为合伙人吧~";
        //用应用图标生成缩略图
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
        // Passing true recycles the decoded logo once its bytes are taken, since the bitmap is not
        // used afterwards.
        byte[] bytes = bmpToByteArray(thumb, true);
        wxMediaMessage.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "Req" followed by the current milliseconds, e.g. "Req1000" at time 1000, so
        // each request gets its own transaction string.
        req.transaction = buildTransaction("Req");
        req.message = wxMediaMessage;
        req.scene = type;//0：发送到聊天界面；1：发送到朋友圈；2：发送到微信收藏
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    //初始化微信
    private IWXAPI init() {
        // Returns the API object only when WeChat is installed and app registration succeeds;
        // otherwise null, which WeChatShare reports as a failure to launch. Both checks are also
        // written to the debug log.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true); //自己填写appId
        boolean register = iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        Log.d("recommend1", register + "");
        boolean wxAppInstalled = iwxapi.isWXAppInstalled();
        Log.d("recommend2", wxAppInstalled + "");
        if (iwxapi.isWXAppInstalled() && iwxapi.registerApp("YOUR_WECHAT_APP_ID")) {
            return iwxapi;
        } else {
            return null;
        }
    }

    private String buildTransaction(String url) {
        // A null prefix gives just the millisecond timestamp; otherwise the prefix and timestamp
        // are joined without a separator.
        return url == null ? String.valueOf(System.currentTimeMillis()) : url + System.currentTimeMillis();
    }

    //位图转PNG字节数组，可选回收原位图
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        // Compresses the bitmap to PNG in memory; PNG is lossless, so the quality value of 100 has
        // no effect on the result.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress, which still needs the pixel data.
        if (needRecycle) {
            bitmap.recycle();
        }
        // The bytes are copied out before close; closing a ByteArrayOutputStream has no effect, so
        // the catch is only there to satisfy the checked exception.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void receiveCoupon(int position) {
        //立即领取卡劵
        partnerCouponBuyNow(couponList.get(position).getId() + "");
    }
}
