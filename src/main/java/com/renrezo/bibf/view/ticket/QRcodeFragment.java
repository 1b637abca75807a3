/*
 * Shows one ticket's name and a square QR code encoding its entry number. The ticket goes into the
 * fragment's arguments under "detailsBean", and initView reads it back from there, so the ticket
 * is still present after the system rebuilds the fragment through the empty constructor.
 */
package com.renrezo.bibf.view.ticket;

import android.graphics.Bitmap;
import android.os.Bundle;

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

    /**
     * Reassigned from the arguments in initView, which is the value actually displayed.
     */
    private TicketResultBean.DetailsBean detailsBean;

    // The system recreates the fragment through this constructor; the ticket comes back from the
    // arguments.
    public QRcodeFragment() {
    }

    public QRcodeFragment(TicketResultBean.DetailsBean detailsBean) {
        this.detailsBean = detailsBean;
        Bundle args = new Bundle();
        args.putSerializable("detailsBean", detailsBean);
        setArguments(args);
    }

    /**
     * Same as the argument constructor, which already stores the ticket in the arguments.
     */
    public static QRcodeFragment newInstance(TicketResultBean.DetailsBean bean) {
        return new QRcodeFragment(bean);
    }

    @Override
    public void initView() {
        super.initView();
        // Needs arguments holding "detailsBean", as set by the argument constructor or
        // newInstance.
        detailsBean = (TicketResultBean.DetailsBean) getArguments().getSerializable("detailsBean");
        mBinding.tvName.setText(detailsBean.getName());
        // The entry number is encoded with 300 dp as both width and height, converted to pixels,
        // so the code stays square on any screen density.
        Bitmap bitmap = ZXingUtils.createQRImage(detailsBean.getTicketInNo() , ScreenUtils.dip2Px(300.0F), ScreenUtils.dip2Px(300.0F));
        mBinding.ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qrcode_layout;
    }
}
