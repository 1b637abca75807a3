package com.renrezo.bibf.view.ticket;

import android.graphics.Bitmap;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseFragment;
import com.renrezo.bibf.databinding.QrcodeLayoutBinding;
import com.renrezo.bibf.module.bean.TicketResultBean;
import com.renrezo.bibf.tools.ZXingUtils;
import com.utils.ScreenUtils;

/**
 * 二维码
 */
public class QRcodeFragment extends BaseFragment<QrcodeLayoutBinding, TicketDetailViewModel> {

    private TicketResultBean.DetailsBean detailsBean;

    public QRcodeFragment(TicketResultBean.DetailsBean detailsBean) {
        this.detailsBean = detailsBean;
    }

    public static QRcodeFragment newInstance(TicketResultBean.DetailsBean bean) {
        return new QRcodeFragment(bean);
    }

    @Override
    public void initView() {
        super.initView();
        // detailsBean must be non-null, because initView reads it directly.
        mBinding.tvName.setText(detailsBean.getName());
        // The code encodes the ticket entry number as a 300dp by 300dp square, converted to pixels
        // for this screen's density.
        Bitmap bitmap = ZXingUtils.createQRImage(detailsBean.getTicketInNo() , ScreenUtils.dip2Px(300.0F), ScreenUtils.dip2Px(300.0F));
        mBinding.ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qrcode_layout;
    }
}
