/*
 * Runs the ticket booking screen. It loads event and ticket data through the view model, shows a
 * horizontal list of ticket types, and lets the user build a list of up to five attendees. Each
 * attendee is checked by the server before being added. The purchase request then goes out, and
 * the result opens either a free-ticket screen or a payment screen. The LiveData observers
 * registered in initViewObservable own all server results. They share state with the click
 * handlers through mTicket, selectPerson, detailsBeanList and the fields that each add-person
 * dialog rebinds.
 */
package com.renrezo.bibf.view.ticket;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrezo.bibf.R;
import com.renrezo.bibf.base.BaseActivity;
import com.renrezo.bibf.databinding.ActivityTickitDetailBinding;
import com.renrezo.bibf.module.bean.BeanPerson;
import com.renrezo.bibf.module.bean.TicketInfoBean;
import com.renrezo.bibf.module.bean.VerifyResultBean;
import com.renrezo.bibf.tools.PublicUtils;
import com.renrezo.bibf.view.dialog.SpringDialog;
import com.renrezo.bibf.view.ticket.adapter.PersonAdapter;
import com.renrezo.bibf.view.ticket.adapter.TicketListAdapter;
import com.renrezo.bibf.view.ticket.bean.BindBean;
import com.renrezo.bibf.view.ticket.bean.ExtBean;
import com.renrezo.bibf.view.ticket.bean.PersonBean;
import com.renrezo.bibf.view.ticket.bean.TicketPurchaseBean;
import com.renrezo.bibf.view.ticket.callback.TicketDataCallBack;
import com.google.android.material.textview.MaterialTextView;
import com.utils.BarUtils;
import com.utils.ScreenUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements TextWatcher so the three add-person inputs report edits here, and TicketDataCallBack
 * so the ticket adapter can report its selected position.
 */
public class TicketDetailActivity extends BaseActivity<ActivityTickitDetailBinding, TicketDetailViewModel> implements TextWatcher, TicketDataCallBack {

    private EditText nameEditText;
    private EditText idEditText;
    private EditText phoneEditText;
    private SpringDialog dialog;
    /**
     * Set on any edit in the add-person dialog and cleared when that dialog is dismissed. The
     * confirm button only sends a verification request while this is true, so confirming an
     * unedited edit dialog sends nothing.
     */
    private boolean isChange;
    private SpringDialog infoDialog;

    /**
     * Captured when confirm is tapped and read later by the verification observer to build the
     * BeanPerson. The added attendee therefore reflects the text at tap time, not any later edits.
     */
    private String nameString;
    private String idString;
    private String phoneString;
    private AppCompatImageView ivDeleteName;
    private AppCompatImageView ivDeleteId;
    private AppCompatImageView ivDeletePhone;
    private MaterialTextView tvAdd;
    /**
     * Attendees chosen for purchase. It is capped at five by the add handler and by hiding the add
     * button, and it is handed to the person adapter through updateData after each change.
     */
    private List<BeanPerson> selectPerson = new ArrayList<>();
    private PersonAdapter mPersonAdapter;
    private TicketListAdapter mTicketAdapter;
    /**
     * Currently chosen ticket type. It stays null until the adapter reports a click or position,
     * and the add, buy and price code return early while it is null.
     */
    private TicketInfoBean.DetailsBean mTicket;
    /**
     * Person being edited, or null when adding a new one. The verification observer removes it
     * before adding the verified entry, so an edit replaces the old attendee instead of
     * duplicating it.
     */
    private BeanPerson beanPersonRevise;
    /**
     * Ticket types from the info response, used by getPosition and by the check that treats the
     * last list entry specially.
     */
    private List<TicketInfoBean.DetailsBean> detailsBeanList;
    private String batchNo;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_tickit_detail;
    }

    @Override
    public TicketDetailViewModel initViewModel() {
        return createViewModel(this, TicketDetailViewModel.class);
    }

    @Override
    public void getBundleParams() {
        super.getBundleParams();
    }

    @Override
    public void initView() {
        super.initView();
        // Pushes the back button down by the status bar height so it is not drawn under the status
        // bar.
        ScreenUtils.setMargin(mBinding.ivPageBack, 0, BarUtils.getStatusBarHeight(), 0, 0);
        mBinding.setViewModel(mViewModel);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mTicketAdapter = new TicketListAdapter();
        // Tips are only replaced when the chosen ticket has non-empty tips; otherwise the previous
        // tips stay on screen. The total is recomputed for the new ticket price.
        mTicketAdapter.setOnItemClickListener(mTicket -> {
            this.mTicket = mTicket;
            if (mTicket != null && !TextUtils.isEmpty(mTicket.getTips())) {
                mBinding.tvTips.setText(mTicket.getTips());
            }
            updatePrice();
        });
        mTicketAdapter.setCallBack(this);
        mBinding.recyclerView.setAdapter(mTicketAdapter);
        mBinding.personRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.personRecyclerView.setNestedScrollingEnabled(false);
        mPersonAdapter = new PersonAdapter();
        // Tapping an existing attendee opens the same dialog prefilled for editing.
        mPersonAdapter.setOnItemClickListener(person -> {//点击别人item
            showAddPersonDialog(person);
        });

        // Asks for confirmation before removing an attendee. After removal, a non-empty list gets
        // a fresh total and the active buy button; an empty list shows a placeholder price, a zero
        // count and the grey button.
        mPersonAdapter.setOnItemDeleteListener(person -> {//删除别人item
            SpringDialog dialog = new SpringDialog(this, R.style.jm_fullsreen_dialog_tra);
            dialog.setContentView(R.layout.delete_person_dialog_layout);
            dialog.setLayout(getWindowManager(), getWindow(), null, null);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.tv_sure).setOnClickListener(view -> {
                selectPerson.remove(person);
                mPersonAdapter.updateData(selectPerson);
                if (selectPerson.size() > 0) {
                    updatePrice();
                    mBinding.tvBuyNow.setBackgroundResource(R.drawable.shape_fb60007_100);
                } else {
                    mBinding.tvAllPrice.setText("￥--");
                    mBinding.tvTicketCount.setText(String.format(getResources().getString(R.string.ticket_count), 0));
                    mBinding.tvBuyNow.setBackgroundResource(R.drawable.shape_c8c9cc_100);
                }
                // Re-shows the add button once the list drops below the five-attendee cap.
                if (selectPerson.size() >= 5) {
                    mBinding.addPerson.setVisibility(View.GONE);
                } else {
                    mBinding.addPerson.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
            });

        });
        mBinding.personRecyclerView.setAdapter(mPersonAdapter);
        // Adding is ignored on rapid repeat taps and refused with a toast at five attendees. It
        // does nothing before a ticket is chosen.
        mBinding.addPerson.setOnClickListener(view -> {
            if (PublicUtils.isFastClick()) {
                if (selectPerson.size() >= 5) {
                    Toast.makeText(this, getResources().getString(R.string.max_person), Toast.LENGTH_LONG).show();
                    return;
                }
                if (mTicket == null) {
                    return;
                }
                // For the last ticket type in the list only, the add is blocked with the ticket's
                // time tip when PublicUtils.timeCompare returns false for the time from getG8Time
                // against the ticket's start time and deadline.
                if (mTicket.getPos() == detailsBeanList.size() - 1 && !PublicUtils.timeCompare(PublicUtils.getG8Time(), mTicket.getStartTime(), mTicket.getDeadline())) {
                    Toast.makeText(this, mTicket.getTimeTips(), Toast.LENGTH_LONG).show();
                    return;
                }
                showAddPersonDialog(null);
            }
        });
        // The empty-list, no-ticket and time-window checks run before the fast-click gate. Blocked
        // taps therefore still show the time toast each time.
        mBinding.tvBuyNow.setOnClickListener(view -> {
            if (selectPerson.size() == 0) {
                return;
            }
            if (mTicket == null) {
                return;
            }
            if (mTicket.getPos() == detailsBeanList.size() - 1 && !PublicUtils.timeCompare(PublicUtils.getG8Time(), mTicket.getStartTime(), mTicket.getDeadline())) {
                Toast.makeText(this, mTicket.getTimeTips(), Toast.LENGTH_LONG).show();
                return;
            }
            if (PublicUtils.isFastClick()) {
                // Kept in a field so the purchase observer can dismiss it once the order is
                // created.
                infoDialog = new SpringDialog(this, R.style.jm_fullsreen_dialog_tra);
                infoDialog.setContentView(R.layout.info_ticket_dialog_layout);
                infoDialog.setLayout(getWindowManager(), getWindow(), null, null);
                infoDialog.setCancelable(true);
                infoDialog.setCanceledOnTouchOutside(false);
                infoDialog.show();
                infoDialog.findViewById(R.id.iv_close).setOnClickListener(view4 -> {
                    infoDialog.dismiss();
                });
                ((MaterialTextView) infoDialog.findViewById(R.id.tv_count)).setText("x" + selectPerson.size());
                ((MaterialTextView) infoDialog.findViewById(R.id.tv_bibf_time)).setText(mTicket.getName());
                LinearLayoutCompat ll_info = infoDialog.findViewById(R.id.ll_info);
                // Adds one summary row per attendee, showing name and id, to the confirmation
                // dialog.
                for (int i = 0; i < selectPerson.size(); i++) {
                    View view1 = View.inflate(this, R.layout.info_person_item, null);
                    MaterialTextView info_name = view1.findViewById(R.id.info_name);
                    MaterialTextView info_id = view1.findViewById(R.id.info_id);
                    info_name.setText(selectPerson.get(i).getName());
                    info_id.setText(selectPerson.get(i).getId());
                    ll_info.addView(view1);
                }
                // Builds the order: one ExtBean with the chosen ticket's ext id, and one BindBean
                // per attendee carrying name, phone, the constant 1, id and the request id from
                // verification. The loading indicator shown here is hidden by the purchase
                // observer.
                infoDialog.findViewById(R.id.tv_buy).setOnClickListener(view4 -> {
                    if (PublicUtils.isFastClick()) {
                        showLoading(R.string.message_loading);
                        List<ExtBean> beanList = new ArrayList<>();
                        List<BindBean> bindBeanList = new ArrayList<>();
                        beanList.add(new ExtBean(mTicket.getExtId()));
                        for (int i = 0; i < selectPerson.size(); i++) {
                            bindBeanList.add(new BindBean(selectPerson.get(i).getName(), selectPerson.get(i).getPhone(), 1, selectPerson.get(i).getId(), selectPerson.get(i).getRequestId()));
                        }
                        // TicketPurchaseBean takes these lists as Object arrays.
                        Object[] extBeans = beanList.toArray();
                        Object[] bindBeans = bindBeanList.toArray();
                        mViewModel.getTicketPurchase(new TicketPurchaseBean(mTicket.getProductId(), extBeans, bindBeans));
                    }
                });
            }
        });
        // Requests event and ticket info; the result arrives through mTicketInfo.
        mViewModel.getTicketInfo();
    }

    /**
     * Total is unit amount times attendee count. Example: 20 × 3 is 60.0, which
     * PublicUtils.isIntegerForDouble accepts, giving "￥60". With 19.9 × 3 the double product is
     * 59.699999999999996, so the BigDecimal path computes 19.9 × 3 = 59.7 exactly and shows
     * "￥59.7".
     */
    private void updatePrice() {
        if (mTicket == null) {
            return;
        }
        if (PublicUtils.isIntegerForDouble(mTicket.getPreference().getAmount() * selectPerson.size())) {
            mBinding.tvAllPrice.setText("￥" + (int) (mTicket.getPreference().getAmount() * selectPerson.size()));
        } else {
            mBinding.tvAllPrice.setText("￥" + BigDecimal.valueOf(mTicket.getPreference().getAmount()).multiply(BigDecimal.valueOf(selectPerson.size())).stripTrailingZeros().toPlainString());
        }
        // Count text is formatted from the ticket_count string resource with the current attendee
        // count.
        mBinding.tvTicketCount.setText(String.format(getResources().getString(R.string.ticket_count), selectPerson.size()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only codes 0 and 200 are handled. Any other code, or missing or empty data, just hides
        // the loading indicator without a message. A first result with verified equal to 1 adds
        // the attendee using the id from that result; any other value shows the id error toast.
        mViewModel.mTicketVerify.observe(this, bean -> {
            if (bean.getCode() == 0 || bean.getCode() == 200) {
                List<VerifyResultBean.DataBean> data = bean.getData();
                if (data == null) {
                    hideDialog();
                    return;
                }
                if (data.size() == 0) {
                    hideDialog();
                    return;
                }
                if (data.get(0).getVerified() == 1) {
                    BeanPerson person = new BeanPerson(nameString, idString, phoneString, bean.getData().get(0).getId());
                    // Drops the entry being edited so the verified one takes its place.
                    if (beanPersonRevise != null) {
                        selectPerson.remove(beanPersonRevise);
                    }
                    selectPerson.add(person);
                    // Dismissing also resets isChange through the dismiss listener set in
                    // showAddPersonDialog.
                    dialog.dismiss();
                    updatePrice();
                    mBinding.tvBuyNow.setBackgroundResource(R.drawable.shape_fb60007_100);
                    mPersonAdapter.updateData(selectPerson);
                    // The list only grows on this path, so the add button is only ever hidden
                    // here, never re-shown.
                    if (selectPerson.size() >= 5) {
                        mBinding.addPerson.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.id_error), Toast.LENGTH_LONG).show();
                }
            }
            // Hides loading for every path that did not already return above.
            hideDialog();
        });
        // A failed or empty response shows the server message and closes the screen. On success
        // each field is only overwritten when its value is non-empty, so layout defaults stay for
        // missing values.
        mViewModel.mTicketInfo.observe(this, listBaseResponse -> {
            if (listBaseResponse.isOk() && listBaseResponse.getData() != null) {
                mBinding.stateLayout.switchToContentState();
                if (listBaseResponse.getData().getBookfair() != null) {
                    if (!TextUtils.isEmpty(listBaseResponse.getData().getBookfair().getEn())) {
                        mBinding.name.setText(listBaseResponse.getData().getBookfair().getEn());
                    }
                    if (!TextUtils.isEmpty(listBaseResponse.getData().getBookfair().getZh())) {
                        mBinding.cName.setText(listBaseResponse.getData().getBookfair().getZh());
                    }
                }
                if (listBaseResponse.getData().getInfos() != null) {
                    if (!TextUtils.isEmpty(listBaseResponse.getData().getInfos().getHoldtime())) {
                        mBinding.timeDate.setText(listBaseResponse.getData().getInfos().getHoldtime());
                    }
                    if (!TextUtils.isEmpty(listBaseResponse.getData().getInfos().getTips())) {
                        mBinding.timeDetail.setText(listBaseResponse.getData().getInfos().getTips());
                    }
                    if (!TextUtils.isEmpty(listBaseResponse.getData().getInfos().getVenue())) {
                        mBinding.localName.setText(listBaseResponse.getData().getInfos().getVenue());
                    }
                    if (!TextUtils.isEmpty(listBaseResponse.getData().getInfos().getAddress())) {
                        mBinding.localDetail.setText(listBaseResponse.getData().getInfos().getAddress());
                    }
                }
                if (!TextUtils.isEmpty(listBaseResponse.getData().getPrice())) {
                    mBinding.tvPrice.setText(listBaseResponse.getData().getPrice());
                }
                if (!TextUtils.isEmpty(listBaseResponse.getData().getName())) {
                    mBinding.enterTicket.setText(listBaseResponse.getData().getName());
                }
                if (!TextUtils.isEmpty(listBaseResponse.getData().getNotice())) {
                    // Splits the notice on the full-width semicolon. Example: "a；b；c" gives three
                    // parts, fills the first three lines and hides the fourth. More than four
                    // parts shows only the first four. A notice with no separator matches no
                    // branch and leaves the four lines as laid out.
                    String[] notice = listBaseResponse.getData().getNotice().split("；");
                    if (notice.length > 3) {
                        // The separator is re-appended because split drops it; the last shown part
                        // gets none.
                        mBinding.tvNotice1.setText(notice[0] + "；");
                        mBinding.tvNotice2.setText(notice[1] + "；");
                        mBinding.tvNotice3.setText(notice[2] + "；");
                        mBinding.tvNotice4.setText(notice[3]);
                    } else if (notice.length > 2) {
                        mBinding.tvNotice1.setText(notice[0] + "；");
                        mBinding.tvNotice2.setText(notice[1] + "；");
                        mBinding.tvNotice3.setText(notice[2]);
                        mBinding.llNotice4.setVisibility(View.GONE);
                    } else if (notice.length > 1) {
                        mBinding.tvNotice1.setText(notice[0] + "；");
                        mBinding.tvNotice2.setText(notice[1]);
                        mBinding.llNotice3.setVisibility(View.GONE);
                        mBinding.llNotice4.setVisibility(View.GONE);
                    }
                }
                // Stored for getPosition and the last-ticket time check before the adapter is
                // filled.
                detailsBeanList = listBaseResponse.getData().getDetails();
                mTicketAdapter.updateData(listBaseResponse.getData().getDetails());
            } else {
                Toast.makeText(this, listBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        // A successful order stores the batch number and closes the confirmation dialog. A
        // non-positive amount goes to the static screen with the unit amount and a static flag.
        // Otherwise the payment screen gets unit amount times attendee count as a plain double.
        mViewModel.mTicketPurchase.observe(this, response -> {
            if (response.isOk()) {
                batchNo = response.getData().getBatchNo();
                if (infoDialog != null) {
                    infoDialog.dismiss();
                }
                if (mTicket.getPreference().getAmount() <= 0) {
                    //免费
                    Bundle bundle = new Bundle();
                    bundle.putDouble("amount", mTicket.getPreference().getAmount());
                    bundle.putBoolean("static", true);
                    bundle.putString("batchNo", batchNo);
                    startActivity(TicketPayStaticActivity.class, bundle, -1);
                    // Hidden here because the return skips the hideDialog call at the end of the
                    // observer.
                    hideDialog();
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("amount", mTicket.getPreference().getAmount() * selectPerson.size());
                    bundle.putString("batchNo", batchNo);
                    startActivity(TicketPaySureActivity.class, bundle, -1);
                }
            } else {
                Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
            }
            hideDialog();
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit marks the dialog as changed. tvAdd is null until the first add-person dialog is
        // shown.
        isChange = true;
        if (tvAdd == null) {
            return;
        }
        if (isWriteFinish()) {
            tvAdd.setBackgroundResource(R.drawable.shape_fb60007_100);
        } else {
            tvAdd.setBackgroundResource(R.drawable.shape_c8c9cc_100);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Besides its result, this toggles each clear icon to match whether its field is empty. The
     * result is true only when all three fields are non-empty after trimming. A field holding only
     * spaces shows its clear icon but still makes this return false.
     */
    private boolean isWriteFinish() {
        if (nameEditText == null || idEditText == null || phoneEditText == null || ivDeleteId == null || ivDeletePhone == null) {
            return false;
        } else {
            if (TextUtils.isEmpty(nameEditText.getText())) {
                ivDeleteName.setVisibility(View.GONE);
            } else {
                ivDeleteName.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(idEditText.getText())) {
                ivDeleteId.setVisibility(View.GONE);
            } else {
                ivDeleteId.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(phoneEditText.getText())) {
                ivDeletePhone.setVisibility(View.GONE);
            } else {
                ivDeletePhone.setVisibility(View.VISIBLE);
            }
        }
        return !TextUtils.isEmpty(nameEditText.getText().toString().trim()) &&
                !TextUtils.isEmpty(idEditText.getText().toString().trim()) &&
                !TextUtils.isEmpty(phoneEditText.getText().toString().trim());
    }

    /**
     * Each call builds a new dialog and rebinds the input, button and icon fields to its views,
     * replacing those of any earlier dialog. Prefilled text is set before the watchers are
     * attached, so it does not mark isChange.
     */
    private void showAddPersonDialog(BeanPerson beanPerson) {
        beanPersonRevise = beanPerson;
        dialog = new SpringDialog(this, R.style.jm_fullsreen_dialog_tra);
        dialog.setContentView(R.layout.add_person_layout);
        dialog.setLayout(getWindowManager(), getWindow(), null, null);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Resets the change flag so the next dialog starts unedited.
        dialog.setOnDismissListener(dialog -> {
            isChange = false;
        });
        dialog.findViewById(R.id.close).setOnClickListener(view -> dialog.dismiss());
        nameEditText = dialog.findViewById(R.id.name_edit_text);
        idEditText = dialog.findViewById(R.id.id_edit_text);
        phoneEditText = dialog.findViewById(R.id.phone_edit_text);
        tvAdd = dialog.findViewById(R.id.tv_add);
        ivDeleteName = dialog.findViewById(R.id.iv_delete_name);
        ivDeleteId = dialog.findViewById(R.id.iv_delete_id);
        ivDeletePhone = dialog.findViewById(R.id.iv_delete_phone);
        MaterialTextView tvPerson = dialog.findViewById(R.id.tv_person);
        ivDeleteName.setOnClickListener(view -> {
            nameEditText.setText("");
        });
        ivDeleteId.setOnClickListener(view -> {
            idEditText.setText("");
        });
        ivDeletePhone.setOnClickListener(view -> {
            phoneEditText.setText("");
        });
        if (beanPerson != null) {
            nameEditText.setText(beanPerson.getName());
            idEditText.setText(beanPerson.getId());
            phoneEditText.setText(beanPerson.getPhone());
            tvAdd.setText(getResources().getString(R.string.ensure));
            tvPerson.setText(getResources().getString(R.string.edit_person));
            // Called only to show the clear icons for the prefilled values; its result is unused,
            // and the add button background is not set here.
            isWriteFinish();
        }
        nameEditText.addTextChangedListener(this);
        idEditText.addTextChangedListener(this);
        phoneEditText.addTextChangedListener(this);
        // This check uses the raw text, unlike isWriteFinish, which trims. On a valid tap it sends
        // one PersonBean of type 1 with id and name for verification, and the result arrives
        // through mTicketVerify.
        tvAdd.setOnClickListener(view -> {
            if (PublicUtils.isFastClick()) {
                nameString = nameEditText.getText().toString();
                idString = idEditText.getText().toString();
                phoneString = phoneEditText.getText().toString();
                if (TextUtils.isEmpty(nameString) || TextUtils.isEmpty(idString) || TextUtils.isEmpty(phoneString)) {
                    return;
                }
                if (isChange) {
                    showLoading(R.string.message_loading);
                    PersonBean[] persons = new PersonBean[1];
                    persons[0] = new PersonBean(1, idString, nameString);
                    mViewModel.getTicketVerify(persons);
                }
            }

        });
    }


    /**
     * Ignores -1 and an empty or missing ticket list. The ticket is read from the adapter's
     * getmPosition rather than the position argument. Tips are set even when empty, unlike in the
     * click listener.
     */
    @Override
    public void getPosition(int position) {
        if (position == -1) {
            return;
        }
        if (detailsBeanList == null) {
            return;
        }
        if (detailsBeanList.size() == 0) {
            return;
        }
        mTicket = detailsBeanList.get(mTicketAdapter.getmPosition());
        mBinding.tvTips.setText(detailsBeanList.get(mTicketAdapter.getmPosition()).getTips());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator still showing when the screen returns to the foreground,
        // for example after a pay screen.
        hideDialog();
    }

}
