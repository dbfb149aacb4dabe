/*
 * Lists saved bank cards in act_bankcard_item rows, showing each card's bank name and a masked
 * account number. The data is held by the base adapter, which calls the create and bind hooks
 * here.
 */
package com.renvotor.lazybearuser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvotor.lazybearuser.R;
import com.renvotor.lazybearuser.base.BaseRecyclerAdapter;
import com.renvotor.lazybearuser.bean.BankListBean;
import com.renvotor.lazybearuser.utils.StringUtils;

public class BankCardAdapter extends BaseRecyclerAdapter<BankListBean> {


    public BankCardAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BankCardHolder(mInflater.inflate (R.layout.act_bankcard_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final BankListBean bean, final int position) {
        BankCardHolder viewholder = (BankCardHolder) holder;
        viewholder.tv_bank_name.setText(StringUtils.isBlank(bean.getBank_name()) ? "" : bean.getBank_name());
        // The regex keeps the first and last four digits of a digit run and replaces everything
        // between them with exactly ten asterisks, whatever the length; for example,
        // 6222021234567890 becomes 6222**********7890. A run shorter than nine digits does not
        // match and is shown as is, and a blank account shows as empty.
        String bank_no = StringUtils.isBlank(bean.getBank_account()) ? "" : bean.getBank_account().replaceAll("(\\d{4})(\\d+)(\\d{4})","$1**********$3");
        viewholder.tv_bank_no.setText(bank_no);
    }

    private class BankCardHolder extends RecyclerView.ViewHolder {
        TextView tv_bank_name, tv_bank_no;

        private BankCardHolder(View v) {
            super(v);

            tv_bank_name = v.findViewById(R.id.tv_bank_name);
            tv_bank_no = v.findViewById(R.id.tv_bank_no);
        }
    }
}
