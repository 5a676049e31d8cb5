/*
 * Lists a user's earned products in a RecyclerView, one row per EarnedProduct, and sends taps on a
 * row to product, board or video screens. onBindViewHolder hands each item to
 * displayEarningProducts, which stores it in the holder and then fills the row through a chain of
 * small setters that show or hide their views depending on which fields are present. The holder's
 * click handler reads the item stored at bind time, so binding must come before any click. The
 * hosting BaseActivity supplies localized strings, currency symbols and fragment navigation, and
 * the device language saved in shared preferences picks the locale used to print purchase dates.
 */
package com.pridabex.views.home.myprofile.userearnings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.FormatMatch;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.pridabex.views.home.otheruserprofile.OtherUserProfileFragment;
import com.pridabex.views.model.ProductModel;

import io.swagger.client.model.EarnedProduct;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class UserEarningProductAdapter extends RecyclerView.Adapter<UserEarningProductAdapter.EarnedProductViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 when the constructor receives null;
     * otherwise it holds the caller's list itself rather than a copy, so the caller's later
     * changes to that list show up here after a notify.
     */
    private List<EarnedProduct> mEarnedProductList = new ArrayList<>();

    /**
     * Shared loader instance; every row's image goes through it with the options below.
     */
    private ImageLoader imageLoader;
    /**
     * The thumbnail placeholder shows while loading, for a null or empty URI and on failure;
     * resetViewBeforeLoading clears the ImageView first so a previous picture does not linger
     * while the new one loads.
     */
    private DisplayImageOptions options;

    /**
     * Prints parsed purchase dates for display; the constructor picks its locale from the saved
     * device language.
     */
    private SimpleDateFormat dateNewFormat;
    /**
     * Reads server timestamps; the constructor fixes it to UTC.
     */
    private SimpleDateFormat dateOldFormat;
    private BaseActivity mBaseActivity;


    /**
     * Builds the image options and both date formats once, so each bind reuses them instead of
     * creating new ones.
     */
    UserEarningProductAdapter(List<EarnedProduct> earnedProducts, BaseActivity baseActivity) {

        if (earnedProducts != null) {

            mEarnedProductList = earnedProducts;
        }

        imageLoader = ImageLoader.getInstance();

        mBaseActivity = baseActivity;

        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_picture_thumbnail).showImageForEmptyUri(R.drawable.ic_picture_thumbnail).imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_picture_thumbnail).resetViewBeforeLoading(true).build();

        // Falls back to "en" when no language is saved; the comparisons below ignore case.
        String language = SharedPreferenceManager.getInstance(mBaseActivity).getString("DEVICE_LANGUAGE", "en");

        // Every branch uses the same "dd MMM, yyyy" pattern; only the locale changes, which
        // decides the language of the month abbreviation, and any unlisted code falls back to
        // English.
        if ("ko".equalsIgnoreCase(language)) {
            dateNewFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.KOREA);
        } else if ("vi".equalsIgnoreCase(language)) {
            dateNewFormat = new SimpleDateFormat("dd MMM, yyyy", new Locale("vi"));
        } else if ("en".equalsIgnoreCase(language)) {
            dateNewFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        } else {
            dateNewFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        }

        // The timestamp text carries no zone, so it is read as UTC; Locale.US keeps parsing
        // independent of the device locale. dateNewFormat keeps the device's default zone, so the
        // printed day can differ from the UTC day near midnight.
        dateOldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        dateOldFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

    }

    /**
     * This method is used to inflate and set layout of product item row.
     *
     * @param parent   This argument holds the refrence of parent view.
     * @param viewType This argument holds the type of item.
     * @return EarnedProductViewHolder
     */
    @Override
    public EarnedProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EarnedProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_earnings, parent, false));
    }

    /**
     * This method is used to get total products count.
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return mEarnedProductList.size();
    }

    /**
     * This method is used to set data at particular position.
     *
     * @param holder   This argument holds the object of EarnedProductViewHolder.
     * @param position This argument holds the position of item.
     */
    @Override
    public void onBindViewHolder(EarnedProductViewHolder holder, int position) {

        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this lookup stays
        // in range.
        displayEarningProducts(holder, mEarnedProductList.get(position));

    }

    /**
     * This is used to display product details.
     *
     * @param earnedProductViewHolder this arguments holds the type of earnedProductViewHolder.
     * @param earnedProduct           this arguments holds the type of earnedProduct.
     */
    private void displayEarningProducts(EarnedProductViewHolder earnedProductViewHolder, EarnedProduct earnedProduct) {

        // Stored first so that a click on this row acts on the item bound now.
        earnedProductViewHolder.setEarnedProduct(earnedProduct);

        // Without a product, the title and image are not touched.
        if (earnedProduct.getProduct() != null) {

            earnedProductViewHolder.tvTitle.setText(earnedProduct.getProduct().getProductName());
            imageLoader.displayImage(earnedProduct.getProduct().getImage(), earnedProductViewHolder.ivProductImage, options);
        }

        setEarnedMoney(earnedProductViewHolder, earnedProduct);

        setSoldAt(earnedProductViewHolder, earnedProduct);

        setPurchasedDate(earnedProductViewHolder, earnedProduct);

        setPurchasedBy(earnedProductViewHolder, earnedProduct);

        setBoardName(earnedProductViewHolder, earnedProduct);

        setVideoData(earnedProductViewHolder, earnedProduct);
    }

    /**
     * Shows the earned label, the currency symbol and the commission rounded to a whole unit by
     * Math.round, so 12.4 prints as 12 and 12.5 as 13. The rounded number is formatted twice by
     * FormatMatch: once inside the full text and once on its own as the part handed to
     * AppStringUtil, along with the currency prefix and the colour. The currency symbol comes from
     * convertHexToCurrency on the item's currency field. Nothing changes when the commission is
     * null.
     */
    private void setEarnedMoney(EarnedProductViewHolder earnedProductViewHolder, EarnedProduct earnedProduct) {

        if (earnedProduct.getCommission() != null) {

            earnedProductViewHolder.tvEarned.setVisibility(View.VISIBLE);

            Spanned currencyString = mBaseActivity.convertHexToCurrency(earnedProduct.getCurrency());

            earnedProductViewHolder.tvEarned.setText(new AppStringUtil().getFormattedTextWithCurrency(mBaseActivity, mBaseActivity.getLangString(R.string.key_earned) + " " + currencyString + " " + FormatMatch.getNumberFormat(Math.round(earnedProduct.getCommission().doubleValue()), mBaseActivity), String.valueOf(FormatMatch.getNumberFormat(Math.round(earnedProduct.getCommission().doubleValue()), mBaseActivity)), currencyString + " ", 0, R.color.colorLightBlack, 1.1F));
        }

    }

    /**
     * Same steps as setEarnedMoney, but with the purchase price and the sold-at label; nothing
     * changes when the price is null.
     */
    private void setSoldAt(EarnedProductViewHolder earnedProductViewHolder, EarnedProduct earnedProduct) {

        if (earnedProduct.getPurchasePrice() != null) {

            earnedProductViewHolder.tvSoldAt.setVisibility(View.VISIBLE);

            Spanned currencyString = mBaseActivity.convertHexToCurrency(earnedProduct.getCurrency());

            earnedProductViewHolder.tvSoldAt.setText(new AppStringUtil().getFormattedTextWithCurrency(mBaseActivity, mBaseActivity.getLangString(R.string.key_sold_at) + " " + currencyString + " " + FormatMatch.getNumberFormat(Math.round(earnedProduct.getPurchasePrice().doubleValue()), mBaseActivity), String.valueOf(FormatMatch.getNumberFormat(Math.round(earnedProduct.getPurchasePrice().doubleValue()), mBaseActivity)), currencyString + " ", 0, R.color.colorLightBlack, 1.1F));
        }
    }

    /**
     * Turns the server timestamp into the display form and shows it after the purchased-on label;
     * a null or empty date hides the view.
     */
    private void setPurchasedDate(EarnedProductViewHolder earnedProductViewHolder, EarnedProduct earnedProduct) {

        if (earnedProduct.getPurchaseDate() != null && !earnedProduct.getPurchaseDate().isEmpty()) {

            // Stays empty if parsing fails, so the row then shows the label with no date instead
            // of being hidden.
            String date = "";

            try {

                Date purchaseDate = dateOldFormat.parse(earnedProduct.getPurchaseDate());

                date = dateNewFormat.format(purchaseDate);

            } catch (Exception e) {
                // A parse error is reported to Crashlytics and swallowed, so binding of the rest
                // of the row continues.
                Crashlytics.logException(e);
            }

            earnedProductViewHolder.tvPurchasedOn.setVisibility(View.VISIBLE);

            // The date alone is passed as the part of the full label that gets styled.
            String[] strings = {date};

            earnedProductViewHolder.tvPurchasedOn.setText(new AppStringUtil().getFormattedText(mBaseActivity, mBaseActivity.getLangString(R.string.key_purchased_on) + " " + date, strings, 0, R.color.colorLightBlack, null, null));

        } else {

            earnedProductViewHolder.tvPurchasedOn.setVisibility(View.GONE);

        }
    }

    /**
     * Shows who bought the product, or hides the view when the buyer name is null or empty.
     */
    private void setPurchasedBy(EarnedProductViewHolder earnedProductViewHolder, EarnedProduct earnedProduct) {

        if (earnedProduct.getPurchasedBy() != null && !earnedProduct.getPurchasedBy().isEmpty()) {

            earnedProductViewHolder.tvPurchasedBy.setVisibility(View.VISIBLE);

            String userName;

            // The staff flag is a Boolean that may be null; the null check avoids unboxing null,
            // and null counts as not staff, so the raw username is shown.
            if (earnedProduct.getPurchaseByIsStaff() != null && earnedProduct.getPurchaseByIsStaff()) {

                userName = mBaseActivity.getLangString(R.string.key_woo_club);

            } else {
                userName = earnedProduct.getPurchasedBy();
            }

            String[] userNames = {userName};

            earnedProductViewHolder.tvPurchasedBy.setText(new AppStringUtil().getFormattedText(mBaseActivity, mBaseActivity.getLangString(R.string.key_purchased_by) + " " + userName, userNames, 0, R.color.colorLightBlack, null, null));

        } else {

            earnedProductViewHolder.tvPurchasedBy.setVisibility(View.GONE);
        }
    }

    /**
     * A copied board with an id takes precedence over the original board. An original board
     * without an id hides the label. When neither board is present, the label's visibility is left
     * as it was.
     */
    private void setBoardName(EarnedProductViewHolder earnedProductViewHolder, EarnedProduct earnedProduct) {

        if (earnedProduct.getCopiedBoard() != null && earnedProduct.getCopiedBoard().getId() != null) {

            earnedProductViewHolder.tvBoard.setVisibility(View.VISIBLE);

            earnedProductViewHolder.tvBoard.setText(earnedProduct.getCopiedBoard().getName());

        } else if (earnedProduct.getBoard() != null) {

            if (earnedProduct.getBoard().getId() != null) {

                earnedProductViewHolder.tvBoard.setVisibility(View.VISIBLE);

                earnedProductViewHolder.tvBoard.setText(earnedProduct.getBoard().getName());

            } else {

                earnedProductViewHolder.tvBoard.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Three outcomes: a tag with an id and a video shows the title and fills tagged-by; a tag with
     * an id but no video makes the title INVISIBLE, so it still takes up space; a tag without an
     * id hides both video and tagged-by. With a null tag nothing changes.
     */
    private void setVideoData(EarnedProductViewHolder earnedProductViewHolder, EarnedProduct earnedProduct) {

        if (earnedProduct.getTag() != null) {

            if (earnedProduct.getTag().getId() != null) {

                if (earnedProduct.getTag().getVideo() != null) {

                    earnedProductViewHolder.tvVideo.setVisibility(View.VISIBLE);

                    earnedProductViewHolder.tvVideo.setText(earnedProduct.getTag().getVideo().getTitle());

                    setTaggedBy(earnedProductViewHolder, earnedProduct);

                } else {

                    earnedProductViewHolder.tvVideo.setVisibility(View.INVISIBLE);

                }

            } else {

                earnedProductViewHolder.tvVideo.setVisibility(View.GONE);
                earnedProductViewHolder.tvTaggedBy.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Builds the tagged-by text with a tappable name; if the tagger or the username is missing,
     * the view is left as it was.
     */
    private void setTaggedBy(EarnedProductViewHolder earnedProductViewHolder, EarnedProduct earnedProduct) {

        if (earnedProduct.getTag().getUser() != null && earnedProduct.getTag().getUser().getUsername() != null) {

            earnedProductViewHolder.tvTaggedBy.setVisibility(View.VISIBLE);

            ClickableSpan userClick = new ClickableSpan() {

                @Override
                public void onClick(View widget) {

                    // Taps on a staff tagger do nothing. A null staff flag counts as a regular
                    // user, whose profile is pushed by username.
                    if (earnedProduct.getTag().getUser().getIsStaff() == null || !earnedProduct.getTag().getUser().getIsStaff()) {
                        mBaseActivity.pushFragments(OtherUserProfileFragment.getFragment(earnedProduct.getTag().getUser().getUsername()), null, true, false);
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the span clickable but drops the default link underline.
                    ds.setUnderlineText(false);
                }
            };

            String userName;

            // Same choice as setPurchasedBy: the staff label for staff, the username otherwise.
            // The profile link still uses the username either way.
            if (earnedProduct.getTag().getUser().getIsStaff() != null && earnedProduct.getTag().getUser().getIsStaff()) {

                userName = mBaseActivity.getLangString(R.string.key_woo_club);

            } else {
                userName = earnedProduct.getTag().getUser().getUsername();
            }
            String[] strings = {userName};

            earnedProductViewHolder.tvTaggedBy.setText(new AppStringUtil().getFormattedText(mBaseActivity, mBaseActivity.getLangString(R.string.key_tagged_by) + " " + userName, strings, 0, R.color.colorLightBlack, userClick, null));

            // A TextView does not pass taps to its ClickableSpans without LinkMovementMethod, so
            // the name would not react to taps.
            earnedProductViewHolder.tvTaggedBy.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    /**
     * Bundles the context ProductDetailFragment receives. Callers coming from a video pass -1 as
     * the board id; callers coming from a board pass a null slug and -1 for the video id and the
     * frame time.
     */
    private ProductModel getProductModel(int boardId, String videoSlug, int videoId, int tagTime) {

        ProductModel myProductModel = new ProductModel();
        myProductModel.setBoardId(boardId);
        myProductModel.setVideoSlug(videoSlug);
        myProductModel.setVideoId(videoId);
        myProductModel.setFrameTime(tagTime);

        return myProductModel;
    }

    /**
     * This method is used to get type of item.
     *
     * @param position This argument holds the position of item.
     * @return int
     */
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only rebinds a holder to the
        // position it was created for; rows are never recycled across positions.
        return position;
    }

    /**
     * This method is used to get id of item.
     *
     * @param position This argument holds the position of item.
     * @return long
     */
    @Override
    public long getItemId(int position) {
        // The id equals the position, so it moves with the row when items are inserted, removed or
        // reordered.
        return position;
    }

    /**
     * This is view holder class to hold product item.
     */
    class EarnedProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvTitle;

        private TextView tvBoard;

        private TextView tvVideo;

        private ImageView ivProductImage;

        private TextView tvTaggedBy;

        private TextView tvPurchasedBy;

        private TextView tvPurchasedOn;

        private TextView tvSoldAt;

        private TextView tvEarned;

        /**
         * Replaced on every bind through setEarnedProduct; onClick and the open helpers read it,
         * so they act on the row's current item.
         */
        private EarnedProduct earnedProduct;

        /**
         * This constructor is used to initialize members of class
         *
         * @param view This argument holds the refrence of view.
         */
        EarnedProductViewHolder(View view) {

            super(view);

            tvTitle = (TextView) view.findViewById(R.id.item_my_earnings_tv_product_title);

            tvBoard = (TextView) view.findViewById(R.id.item_my_earnings_tv_product_board);

            tvVideo = (TextView) view.findViewById(R.id.item_my_earnings_tv_product_video_name);

            ivProductImage = (ImageView) view.findViewById(R.id.item_my_earnings_iv_product);

            tvTaggedBy = (TextView) view.findViewById(R.id.item_my_wish_list_tv_product_tv_tagged_by_name);

            tvPurchasedBy = (TextView) view.findViewById(R.id.item_my_wish_list_tv_product_tv_purchased_by_name);

            tvPurchasedOn = (TextView) view.findViewById(R.id.item_my_earnings_tv_product_purchased_on);

            tvSoldAt = (TextView) view.findViewById(R.id.item_my_wish_list_tv_product_sold_at);

            tvEarned = (TextView) view.findViewById(R.id.item_my_wish_list_tv_product_earned);

            // Only these four views use this listener; the tagged-by name handles taps through its
            // own span.
            tvTitle.setOnClickListener(this);

            ivProductImage.setOnClickListener(this);

            tvBoard.setOnClickListener(this);

            tvVideo.setOnClickListener(this);

        }

        /**
         * This method is used to handle listener of this class.
         *
         * @param view This argument holds refrence of view.
         */
        @Override
        public void onClick(View view) {

            // Image and title share one branch; a product id is needed because the detail screen
            // is opened by that id, and the later helpers rely on this check.
            switch (view.getId()) {

                case R.id.item_my_earnings_iv_product:
                case R.id.item_my_earnings_tv_product_title:

                    if (earnedProduct.getProduct() != null && earnedProduct.getProduct().getId() != null) {

                        openProductDetail();
                    }

                    break;

                case R.id.item_my_earnings_tv_product_board:

                    openBoard();
                    break;

                case R.id.item_my_earnings_tv_product_video_name:
                    openVideo();
                    break;

                default:
                    break;
            }

        }

        /**
         * Opens the video detail screen by slug and needs the tag id, the video and the slug. With
         * request code 1 the result goes to mBaseActivity's onActivityResult.
         */
        private void openVideo() {

            if (earnedProduct.getTag() != null && earnedProduct.getTag().getId() != null) {

                if (earnedProduct.getTag().getVideo() != null && earnedProduct.getTag().getVideo().getSlug() != null) {

                    Intent intent = new Intent(mBaseActivity, VideoDetailActivity.class);
                    intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", earnedProduct.getTag().getVideo().getSlug());
                    mBaseActivity.startActivityForResult(intent, 1);
                }
            }
        }

        /**
         * Follows the same precedence as setBoardName. If the copied board has an id but lacks a
         * slug or an owner username, openUserBoard does nothing and the original board is not
         * tried.
         */
        private void openBoard() {

            if (earnedProduct.getCopiedBoard() != null && earnedProduct.getCopiedBoard().getId() != null) {

                openUserBoard();

            } else {

                if (earnedProduct.getBoard() != null && earnedProduct.getBoard().getSlug() != null && earnedProduct.getBoard().getOwner() != null && earnedProduct.getBoard().getOwner().getUsername() != null) {

                    mBaseActivity.pushFragments(BoardDetailsFragment.getFragment(earnedProduct.getBoard().getOwner().getUsername(), earnedProduct.getBoard().getSlug()), null, true, false);

                }
            }

        }

        private void openUserBoard() {

            if (earnedProduct.getCopiedBoard() != null && earnedProduct.getCopiedBoard().getSlug() != null && earnedProduct.getCopiedBoard().getOwner() != null && earnedProduct.getCopiedBoard().getOwner().getUsername() != null) {

                mBaseActivity.pushFragments(BoardDetailsFragment.getFragment(earnedProduct.getCopiedBoard().getOwner().getUsername(), earnedProduct.getCopiedBoard().getSlug()), null, true, false);

            }
        }


        /**
         * Prefers the video context: when the tag has an id, a frame time and a video with an id,
         * it opens product detail with the video slug, video id and frame time and a board id of
         * -1. Otherwise it falls back to the board context when the board has an id; with neither,
         * nothing opens. The tag null check must come before checkForVideo, which reads the tag
         * without checking it.
         */
        private void openProductDetail() {

            if (earnedProduct.getTag() != null && earnedProduct.getTag().getId() != null && earnedProduct.getTag().getFrameTime() != null && checkForVideo()) {

                mBaseActivity.pushFragments(ProductDetailFragment.getFragment(earnedProduct.getProduct().getId().intValue(), true, null, true, getProductModel(-1, earnedProduct.getTag().getVideo().getSlug(), earnedProduct.getTag().getVideo().getId().intValue(), earnedProduct.getTag().getFrameTime().intValue()), -1), null, true, false);

            } else if (earnedProduct.getBoard() != null && earnedProduct.getBoard().getId() != null) {

                goToProductDetail();

            }
        }

        /**
         * The model always carries the original board id; the copied board's id goes in the last
         * argument when present, and -1 otherwise. The board id is non-null here because
         * openProductDetail checked it.
         */
        private void goToProductDetail() {

            if (earnedProduct.getCopiedBoard() != null && earnedProduct.getCopiedBoard().getId() != null) {

                mBaseActivity.pushFragments(ProductDetailFragment.getFragment(earnedProduct.getProduct().getId().intValue(), false, null, true, getProductModel(earnedProduct.getBoard().getId().intValue(), null, -1, -1), earnedProduct.getCopiedBoard().getId().intValue()), null, true, false);

            } else {

                mBaseActivity.pushFragments(ProductDetailFragment.getFragment(earnedProduct.getProduct().getId().intValue(), false, null, true, getProductModel(earnedProduct.getBoard().getId().intValue(), null, -1, -1), -1), null, true, false);

            }
        }


        /**
         * Assumes getTag() is non-null; its only caller checks that first.
         */
        private boolean checkForVideo() {
            return earnedProduct.getTag().getVideo() != null && earnedProduct.getTag().getVideo().getId() != null;
        }

        /**
         * This method is used to set EarnedProduct.
         *
         * @param earnedProduct this argument holds the object of product.
         */
        void setEarnedProduct(EarnedProduct earnedProduct) {
            this.earnedProduct = earnedProduct;
        }
    }

}
