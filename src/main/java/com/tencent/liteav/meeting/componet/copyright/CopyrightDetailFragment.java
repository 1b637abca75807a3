/*
 * Shows one book's details in a bottom-sheet dialog that opens fully expanded at 86% of the screen
 * height. A caller creates it with newInstance, hands over the book with postData, then shows it.
 * onViewCreated looks up the views once, and each onResume fills them from the stored book: the
 * title with an optional badge, the cover, author and categories, the summary, a stack of labelled
 * info rows, and an exhibitor block with tags and a logo. postData must run before the fragment
 * resumes, or the layout keeps its defaults.
 */
package com.tencent.liteav.meeting.componet.copyright;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renrezo.bibf.widget.CenterAlignImageSpan;
import com.renrezo.bibf.widget.ExpandableTextView;
import com.renrezo.core.GlideApp;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.kit.R;
import com.tencent.liteav.meeting.module.BookDetailBean;
import com.tencent.tim.utils.TUIConst;
import com.utils.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CopyrightDetailFragment extends BottomSheetDialogFragment {

    private static final String TAG = "RemoteUserFragment";


    /**
     * Assigned only in onStart, and only when the sheet container is found, so it stays null until
     * then; the indicator's click handler reads it through getBehavior.
     */
    private BottomSheetBehavior<FrameLayout>     behavior;
    private TextView                             mTitle;
    private RoundedImageView                     mCover;
    private TextView                             mAuthor;
    private TextView                             mCategory;
    private LinearLayout                         mCopyRightInfo;
    private ExpandableTextView                   mExpandTextView;
    private TextView                             mExpandEmpty;
    private TextView                             mExhibitorTitle;
    private ImageView                            mExhibitorLogo;
    private TextView                             mExhibitorCountry;
    private TagFlowLayout                        mFlowLayout;
    /**
     * The book to render; postData sets it and every onResume reads it, and nothing here clears
     * it.
     */
    private BookDetailBean                       mBookDetailBean;

    /**
     * Takes no arguments bundle; the book arrives later through postData instead.
     */
    public static CopyrightDetailFragment newInstance() {
        return new CopyrightDetailFragment();
    }

    /**
     * Without a context it falls back to the superclass dialog; otherwise it builds a
     * BottomSheetDialog with the full-screen theme, which onStart casts back to BottomSheetDialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(), R.style.TRTCDialogFullScreen);
    }

    /**
     * Sizes and opens the sheet after the dialog exists. The container is found by the material
     * library's own id, and its background is made transparent so only the inflated layout's
     * background shows.
     */
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet =
                    bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                // The cast truncates toward zero: for a 2340 px screen, 2340 * 0.86 = 2012.4, so
                // the height is 2012 px.
                layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.86);
                behavior = BottomSheetBehavior.from(bottomSheet);
                // A zero peek height plus skipCollapsed means that dragging down from expanded
                // hides the sheet instead of stopping at a visible collapsed strip.
                behavior.setPeekHeight(0);
                behavior.setSkipCollapsed(true);
                // The sheet starts expanded, so it opens straight at the full 86% height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trtc_fragment_copyright_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The indicator sets the state to collapsed; with a peek height of 0 this moves the sheet
        // fully out of view.
        AppCompatImageView ivSheetIndicator = view.findViewById(R.id.ivSheetIndicator);
        ivSheetIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // These references are kept in fields because onResume fills them later, possibly several
        // times.
        mTitle = view.findViewById(R.id.tv_book_detail_book_name);
        mCover = view.findViewById(R.id.iv_book_detail_cover);
        mAuthor = view.findViewById(R.id.tv_book_detail_book_author);
        mCategory = view.findViewById(R.id.tv_book_detail_book_category);
        mCopyRightInfo = view.findViewById(R.id.ll_copyright_info);
        mExpandTextView = view.findViewById(R.id.expand_text_view);
        mExpandEmpty = view.findViewById(R.id.tv_expand_empty);
        mExhibitorTitle = view.findViewById(R.id.tv_book_detail_company_title);
        mExhibitorLogo = view.findViewById(R.id.iv_book_detail_company_cover);
        mExhibitorCountry = view.findViewById(R.id.tv_book_detail_company_country);
        mFlowLayout = view.findViewById(R.id.fl_book_classify);
    }

    /**
     * The content is rebuilt on every resume from whatever postData last stored; with no book set,
     * nothing is changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBookDetailBean != null) {
            int hot = mBookDetailBean.getHot();
            String bookName = mBookDetailBean.getTitle();
            // When hot is 1, the text " [smile]" is appended and its bracketed part is replaced by
            // the badge drawable. For "Tea" (length 3), the text is "Tea [smile]" (length 11) and
            // the span covers 4 to 11, which keeps the space as a gap before the image.
            if (hot == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.bibf_copyright_book_hot);
                // An ImageSpan draws nothing without bounds, so they are set to the drawable's
                // minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                String text = bookName + " [smile]";
                SpannableString imageSpan = new SpannableString(text);
                imageSpan.setSpan(
                        new CenterAlignImageSpan(drawable),
                        bookName.length() + 1, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                mTitle.setText(imageSpan);
            } else {
                mTitle.setText(bookName);
            }
            String coverPath = mBookDetailBean.getCoverPath();
            // The relative cover path is appended to the shared image prefix; the same placeholder
            // shows while loading and on failure.
            GlideApp.with(this).load(TUIConst.getImagePrefix() + coverPath)
                    .placeholder(R.drawable.bibf_placeholder_port_small)
                    .error(R.drawable.bibf_placeholder_port_small)
                    .into(mCover);
            String author = mBookDetailBean.getAuthor();
            mAuthor.setText(String.format(getString(R.string.trtc_copyright_book_detail_author), author));
            //book category
            List<String> categoryItem = mBookDetailBean.getTopClassify();
            StringBuilder category = new StringBuilder();
            // Entries are joined with a full-width bar and the trailing bar is dropped, so
            // ["Fiction","History"] becomes "Fiction｜History". A null or empty list hides the
            // category view instead.
            if (categoryItem != null && categoryItem.size() > 0) {
                for (String item : categoryItem) {
                    category.append(item);
                    category.append("｜");
                }
                // deleteCharAt removes only the last bar, which is safe here because the loop
                // appended at least one.
                category.deleteCharAt(category.length() - 1);
                mCategory.setText(category.toString());
            } else {
                mCategory.setVisibility(View.GONE);
            }
            //book summary
            String intro = mBookDetailBean.getIntro();
            // The empty-summary text is set every time. A null or empty intro clears the
            // expandable text and shows that placeholder; otherwise the intro is prefixed with the
            // summary label in 【】 brackets.
            mExpandEmpty.setText(getString(R.string.trtc_book_detail_empty_intro));
            if (TextUtils.isEmpty(intro)) {
                mExpandTextView.setText("");
                mExpandEmpty.setVisibility(View.VISIBLE);
            } else {
                String summary = getString(R.string.trtc_copyright_summary);
                mExpandTextView.setText("【" + summary + "】" + intro);
                mExpandEmpty.setVisibility(View.GONE);
            }
            //isbn
            String isbn = mBookDetailBean.getIsbn();
            // The old rows are cleared first, so a repeated resume does not stack duplicates. Rows
            // are then added in a fixed order: ISBN, date, publisher, pages, size, binding,
            // language, country, edition, series, status. Each row appears only when its value is
            // present.
            mCopyRightInfo.removeAllViews();
            if (!TextUtils.isEmpty(isbn)) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_isbn), isbn);
            }
            //pubDate
            String pubDate = mBookDetailBean.getPubDate();
            if (!TextUtils.isEmpty(pubDate)) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_data), pubDate);
            }
            //press
            String press = mBookDetailBean.getPublisher();
            if (!TextUtils.isEmpty(press)) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_publisher), press);
            }
            //pageNum
            int pageNum = mBookDetailBean.getPageNum();
            // A page count of zero or less adds no row.
            if (pageNum > 0) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_page), String.valueOf(pageNum));
            }
            //book size
            String size = mBookDetailBean.getFormat();
            if (!TextUtils.isEmpty(size)) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_size), size);
            }
            //binding style
            int binding = mBookDetailBean.getBinding();
            // Only binding codes 1 and 2 map to a label, each to its own string resource; any
            // other value adds no binding row.
            if (binding == 1) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_binding),
                        getString(R.string.trtc_copyright_info_more_binding_hard));
            } else if (binding == 2) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_binding),
                        getString(R.string.trtc_copyright_info_more_binding_paper));
            }
            //language
            List<String> lang = mBookDetailBean.getLangs();
            // Languages are joined with the same bar-and-trim steps as the categories, for example
            // ["EN","FR"] becomes "EN｜FR".
            if (lang != null && lang.size() > 0) {
                StringBuilder copyright = new StringBuilder();
                for (String language : lang) {
                    copyright.append(language);
                    copyright.append("｜");
                }
                copyright.deleteCharAt(copyright.length() - 1);
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_language), copyright.toString());
            }
            //region, country
            List<String> country = mBookDetailBean.getCountry();
            // Countries are joined the same way and shown as a single row.
            if (country != null && country.size() > 0) {
                StringBuilder region = new StringBuilder();
                for (String reg : country) {
                    region.append(reg);
                    region.append("｜");
                }
                region.deleteCharAt(region.length() - 1);
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_country), region.toString());
            }
            //edition
            String edition = mBookDetailBean.getEdition();
            if (!TextUtils.isEmpty(edition)) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_version), edition);
            }
            //series
            String series = mBookDetailBean.getSeries();
            if (!TextUtils.isEmpty(series)) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_series), series);
            }
            //copy status
            String copyright = mBookDetailBean.getCopyStatus();
            if (!TextUtils.isEmpty(copyright)) {
                bindCopyRightInfoMore(mCopyRightInfo,
                        getString(R.string.trtc_copyright_info_more_status), copyright);
            }
            //exhibitor
            BookDetailBean.ExhibitorBean exhibitor = mBookDetailBean.getExhibitor();
            // The exhibitor views are touched only when an exhibitor exists; otherwise they keep
            // whatever they showed before.
            if (exhibitor != null) {
                String exhibitorTitle = exhibitor.getName();
                mExhibitorTitle.setText(exhibitorTitle);
                String exhibitorCountry = exhibitor.getCountryName();
                mExhibitorCountry.setText(exhibitorCountry);

                List<String> exhibitorTags = exhibitor.getTopClassify();
                // Each tag is inflated from the tag layout as a TextView; a null or empty tag list
                // leaves any earlier adapter in place.
                if (exhibitorTags != null && exhibitorTags.size() > 0) {
                    mFlowLayout.setAdapter(new TagAdapter<String>(exhibitorTags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView view = (TextView) LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.trtc_include_flow_tag_view, parent, false);
                            view.setText(s);
                            return view;
                        }
                    });
                }
                String logoUrl = exhibitor.getLogoUrl();
                // The logo is loaded only for a non-null URL; like the cover, it is resolved
                // against the image prefix and uses a round placeholder.
                if (logoUrl != null) {
                    GlideApp.with(this).load(TUIConst.getImagePrefix() + logoUrl)
                            .placeholder(R.drawable.bibf_placeholder_round_small)
                            .error(R.drawable.bibf_placeholder_round_small)
                            .into(mExhibitorLogo);
                }
            }
        }
    }

    /**
     * Adds one info row to the container. The title and content are concatenated with no
     * separator, so the title string must carry its own, and only the title part gets the color333
     * tint. For a title of "ISBN: " (6 chars), the span covers 0 to 6. Inflating with a null
     * parent drops the root's XML layout params, so the container's defaults apply.
     */
    private void bindCopyRightInfoMore(LinearLayout container, String title, String content) {
        TextView infoMore =
                (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.trtc_tag_copyright_info_more, null);
        SpannableString text = new SpannableString(title + content);
        text.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color333)),
                0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        infoMore.setText(text);
        container.addView(infoMore);
    }

    /**
     * Only stores the reference and does not redraw anything; the views pick it up on the next
     * onResume. The parameter shadows the field, hence the this-qualified assignment.
     */
    public void postData(BookDetailBean mBookDetailBean) {
        this.mBookDetailBean = mBookDetailBean;
    }
}
