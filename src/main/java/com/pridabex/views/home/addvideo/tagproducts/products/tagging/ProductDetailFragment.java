/*
 * Shows one product's details (name, brand, delivery, stock, sale and consumer prices, an image
 * carousel) and one action button whose label decides what a click does: purchase, add to the
 * board given in the arguments, or tag the product in a video frame. The two factory methods pack
 * the caller's data into the arguments Bundle. onActivityCreated reads that Bundle, registers two
 * broadcast receivers and asks FetchProductDetailPresenter for the detail. Its
 * successProductDetail callback fills the views and picks the button label and icon visibility.
 * Button clicks go to presenters for tagging, purchase URLs and board adds, whose callbacks open
 * dialogs or a browser, or close the screen. The receivers are released in onDestroyView.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivik.carousal.CustPagerTransformer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.broadcast.ProductAddedToBoardReceiver;
import com.pridabex.broadcast.UpdateProductsListReceiver;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.MessageDialog;
import com.pridabex.views.boards.AddProductToBoardFragment;
import com.pridabex.views.boards.board.BoardDetailsFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.views.home.addvideo.tagproducts.SearchProductsFragment;
import com.pridabex.views.home.addvideo.tagproducts.frame.SelectFrameFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.zoomview.ZoomViewDetails;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.zoomview.ZoomViewFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDialogDismissListener;
import com.pridabex.views.home.myprofile.wishlist.AddToWishListFragment;
import com.pridabex.views.model.ProductModel;

import io.swagger.client.model.ProductDetail;
import io.swagger.client.model.ProductImage;
import io.swagger.client.model.SearchProductResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the view for four presenter contracts and the listener for two receivers, so all those
 * callbacks land on this instance; the click actions first check that productDetail, set by
 * successProductDetail, is present.
 */
public class ProductDetailFragment extends BaseFragment implements FetchProductDetailContract.View, View.OnClickListener, TagProductContract.View, UpdateProductsListReceiver.UpdateProductListener, ProductPurchaseContract.View, AddProductToBoardContract.View, ProductAddedToBoardReceiver.ProductAddedToBoardListener {


	/**
	 * Keys into the arguments Bundle; each factory writes a different subset, which is why the
	 * board keys are read with a -1 default.
	 */
	private static final String PRODUCT_ID		= "PRODUCT_ID";
	private static final String IS_TAGGED		= "IS_TAGGED";
	private static final String BOARD_ID		= "BOARD_ID";
	/**
	 * Written only by the wish-list factory, from the model's board id; BOARD_ID is written only
	 * by the video factory and switches the button into add-to-board mode.
	 */
	private static final String PRODUCT_BOARD_ID = "PRODUCT_BOARD_ID";
	private static final String IS_FROM_WISH_LIST	= "IS_FROM_WISH_LIST";
	private static final String COPIED_BOARD_ID		= "COPIED_BOARD_ID";
	/**
	 * Also used as the extra key of the hide-button broadcast in openNotAllowedTaggingMessage.
	 */
	private final static String VIDEO_ID		= "VIDEO_ID";
	private final static String VIDEO_SLUG		= "VIDEO_SLUG";
	/**
	 * Holds the frame time; showAddToWishListIcon compares it against -1 to choose the button
	 * label.
	 */
	private final static String SELECTED_FRAME	= "SELECTED_FRAME";
	private final static String TAGGED_IMAGE	= "TAGGED_IMAGE";
	private final static String FRAME_INDEX		= "FRAME_INDEX";
	private final static String TAGGED_PRODUCT_LIST	= "TAGGED_PRODUCT_LIST";
	/**
	 * View pager
	 */
	private ViewPager viewPager;
	/**
	 * Image list
	 */
	private List<ProductImage> imageList = new ArrayList<>();
	/**
	 * Text views
	 */
	private TextView tvProductName, tvProductDelivery, tvProductStock, tvProductSalePrice, tvProductConsumerPrice,
			tvProductBrand, tvTagProduct;
	/**
	 * Fetch product detail presenter
	 */
	private FetchProductDetailContract.Presenter presenter;
	/**
	 * Product detail object
	 */
	private ProductDetail productDetail;
	/**
	 * Whether the product is tagged in a video frame
	 */
	private boolean isTagged;
	/**
	 * Tagged product list
	 */
	private List<SearchProductResponse> taggedProductList;

	private ImageView ivProductWish;
	private ImageView ivAddProductToBoard;
	private UpdateProductsListReceiver updateProductsListReceiver;
	private ProductAddedToBoardReceiver productAddedToBoardReceiver;
	private String videoSlug;
	/**
	 * Copy of SELECTED_FRAME, sent with videoSlug only when the detail is fetched for a tagged
	 * product.
	 */
	private int frameTime;
	/**
	 * -1 when BOARD_ID is absent, as with the wish-list factory; any other value turns the action
	 * button into add-to-board for this board.
	 */
	private int boardId;
	/**
	 * -1 when absent; sent with the untagged detail fetch, the purchase request and the untagged
	 * wish-list screen.
	 */
	private int productBoardId;
	private int copiedBoardId;
	/**
	 * When true the button always reads purchase, whatever the frame and tag state.
	 */
	private boolean isFromWishList;
	/**
	 * Get fragment instance
	 *
	 * @return instance
	 */
	public static Fragment getFragment(int productId, boolean isTagged, int videoId,
									   List<SearchProductResponse> taggedProductList, ProductModel productModel) {
		// Video-tagging entry: the video id comes from the parameter, and the frame image and
		// frame index that tagProduct needs come from the model.
		ProductDetailFragment productDetailFragment = new ProductDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(PRODUCT_ID, productId);
		bundle.putInt(VIDEO_ID, videoId);
		bundle.putInt(SELECTED_FRAME, productModel.getFrameTime());
		bundle.putBoolean(IS_TAGGED, isTagged);
		bundle.putString(VIDEO_SLUG, productModel.getVideoSlug());
		bundle.putString(TAGGED_IMAGE, productModel.getFrameImage());
		bundle.putInt(FRAME_INDEX, productModel.getFrameIndex());
		bundle.putInt(BOARD_ID, productModel.getBoardId());
		// Also kept in the arguments Bundle, so a fragment the system recreates still has it.
		bundle.putSerializable(TAGGED_PRODUCT_LIST, (Serializable) taggedProductList);
		productDetailFragment.setArguments(bundle);
		// onActivityCreated later replaces this field with the Bundle copy, so the direct value
		// only matters before that call.
		productDetailFragment.setTaggedProductList(taggedProductList);
		return productDetailFragment;
	}

	/**
	 * Get fragment instance
	 *
	 * @return instance
	 */
	public static Fragment getFragment(int productId, boolean isTagged, List<SearchProductResponse> taggedProductList,
									   boolean isFromWishList, ProductModel productModel, int copiedBoardId) {
		// Wish-list/board entry: the video id comes from the model and no BOARD_ID is written, so
		// boardId stays -1 and the add-to-board label never appears for this instance.
		ProductDetailFragment productDetailFragment = new ProductDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(PRODUCT_ID, productId);
		bundle.putInt(VIDEO_ID, productModel.getVideoId());
		bundle.putInt(SELECTED_FRAME, productModel.getFrameTime());
		bundle.putBoolean(IS_TAGGED, isTagged);
		bundle.putBoolean(IS_FROM_WISH_LIST, isFromWishList);
		bundle.putString(VIDEO_SLUG, productModel.getVideoSlug());
		bundle.putInt(PRODUCT_BOARD_ID, productModel.getBoardId());
		bundle.putInt(COPIED_BOARD_ID, copiedBoardId);
		bundle.putSerializable(TAGGED_PRODUCT_LIST, (Serializable) taggedProductList);
		productDetailFragment.setArguments(bundle);
		productDetailFragment.setTaggedProductList(taggedProductList);
		return productDetailFragment;
	}


	public void setTaggedProductList(List<SearchProductResponse> taggedProductList) {
		this.taggedProductList = taggedProductList;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_tag_product, container, false);
		return root;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewPager = (ViewPager) view.findViewById(R.id.fragment_tag_product_view_pager);
		tvProductName = (TextView) view.findViewById(R.id.fragment_product_detail_tv_name);
		tvProductDelivery = (TextView) view.findViewById(R.id.fragment_tag_product_tv_delivery);
		tvProductStock = (TextView) view.findViewById(R.id.fragment_tag_product_tv_stock);
		tvProductConsumerPrice = (TextView) view.findViewById(R.id.fragment_tag_product_tv_consumer_price);
		tvProductSalePrice = (TextView) view.findViewById(R.id.fragment_tag_product_tv_sale_price);
		ivProductWish = (ImageView) view.findViewById(R.id.fragment_tag_products_iv_wish);
		ivAddProductToBoard = (ImageView) view.findViewById(R.id.fragment_tag_products_iv_add_to_board);
		tvProductBrand = (TextView) view.findViewById(R.id.fragment_product_detail_tv_category);
		// One placeholder image with an empty value, used as pager data when the product has no
		// images; the zoom click ignores it because its image is empty.
		ProductImage productImage = new ProductImage();
		productImage.setImage("");
		imageList.add(productImage);
		// Only the cancel button is wired here; the other buttons get listeners in
		// onActivityCreated, after the arguments are read.
		view.findViewById(R.id.fragment_tag_product_iv_cancel).setOnClickListener(this);
		tvTagProduct = (TextView) view.findViewById(R.id.fragment_tag_product_tv_tag_product);
	}

	@Override
	public void tagNotAvailable() {
		// A Handler built without a Looper binds to the calling thread's Looper, so this must run
		// on such a thread; 500 ms later FinishCurrentView presses back.
		Handler finishThisView = new Handler();
		finishThisView.postDelayed(new FinishCurrentView(), 500);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 35 dp converted to pixels for the gap between carousel pages; see dp2px for the
		// rounding.
		viewPager.setPageMargin(dp2px(35));
		viewPager.setPageTransformer(false, new CustPagerTransformer(getBaseActivity()));
		// All arguments must be read before getProductDetail, which branches on isTagged and sends
		// videoSlug, frameTime or productBoardId.
		isTagged = getArguments().getBoolean(IS_TAGGED);
		taggedProductList = (List<SearchProductResponse>) getArguments().getSerializable(TAGGED_PRODUCT_LIST);
		isFromWishList = getArguments().getBoolean(IS_FROM_WISH_LIST);
		videoSlug = getArguments().getString(VIDEO_SLUG);
		frameTime = getArguments().getInt(SELECTED_FRAME);
		boardId = getArguments().getInt(BOARD_ID, -1);
		productBoardId = getArguments().getInt(PRODUCT_BOARD_ID, -1);
		copiedBoardId = getArguments().getInt(COPIED_BOARD_ID, -1);
		getProductDetail();
		tvTagProduct.setOnClickListener(this);
		ivProductWish.setOnClickListener(this);
		ivAddProductToBoard.setOnClickListener(this);
		updateProductsListReceiver = new UpdateProductsListReceiver(this);
		productAddedToBoardReceiver = new ProductAddedToBoardReceiver(this);
		// Registered here and released in onDestroyView; the two must stay paired, because
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		getBaseActivity().registerReceiver(updateProductsListReceiver, new IntentFilter("com.wooclub.USER_UPDATE_PRODUCT"));
		getBaseActivity().registerReceiver(productAddedToBoardReceiver, new IntentFilter("com.wooclub.PRODUCT_ADDED_TO_BOARD"));
	}

	/**
	 * To show icon for AddToWishList
	 */
	private void showAddToWishListIcon() {
		// Three cases. Public access or the wish-list entry gives purchase, with the heart shown
		// only to logged-in users whose saved catalog country (default 0) equals the product's. No
		// frame (-1) and untagged, or a frame and tagged, gives purchase with the heart shown by
		// the same country test. A frame set but the product untagged gives the tag label with the
		// heart hidden.
		if (getBaseActivity().isPublicAccess() || isFromWishList) {
			tvTagProduct.setText(getLangString(R.string.key_purchase));
			ivProductWish.setVisibility((!getBaseActivity().isPublicAccess())
					&& (productDetail.getCountry() == getPreferenceManager().getInt("KEY_CATALOG_COUNTRY", 0))
					? View
					.VISIBLE
					: View
							.GONE);
		} else if (((getArguments().getInt(SELECTED_FRAME) == -1) && (!isTagged))
				|| ((getArguments().getInt(SELECTED_FRAME) != -1) && isTagged)) {
			ivProductWish.setVisibility(productDetail.getCountry() == getPreferenceManager().getInt(
					"KEY_CATALOG_COUNTRY", 0) ? View.VISIBLE : View.GONE);
			tvTagProduct.setText(getLangString(R.string.key_purchase));
		} else {
			tvTagProduct.setText(getLangString(R.string.key_tag_product));
			ivProductWish.setVisibility(View.GONE);
		}
	}

	private void showAddToBoard() {
		// Runs after showAddToWishListIcon, so when boardId is not -1 the add-to-board label
		// replaces whatever label was set there, and the board icon hides because the button now
		// does that job.
		if ((!getBaseActivity().isPublicAccess()) && (productDetail.getCountry() == getPreferenceManager().getInt("KEY_CATALOG_COUNTRY", 0))) {
			if (boardId != -1) {
				tvTagProduct.setText(getLangString(R.string.key_add_to_board));
				ivAddProductToBoard.setVisibility(View.GONE);
			} else {
				ivAddProductToBoard.setVisibility(View.VISIBLE);
			}
		} else {
			ivAddProductToBoard.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		// Both receivers were registered in onActivityCreated and are released before the view
		// goes away.
		getBaseActivity().unregisterReceiver(updateProductsListReceiver);
		getBaseActivity().unregisterReceiver(productAddedToBoardReceiver);
		super.onDestroyView();
	}

	/**
	 * Get product detail
	 */
	private void getProductDetail() {
		// Created once and kept, so a retry goes through the same presenter.
		if (presenter == null) {
			presenter = new FetchProductDetailPresenter(this, getBaseActivity());
		}
		// Untagged: product id with no slug, frame -1 and the product's board id. Tagged: slug and
		// frame time with board -1.
		if (!isTagged) {
			presenter.getProductDetail(getArguments().getInt(PRODUCT_ID), null, -1, productBoardId);
		} else {
			presenter.getProductDetail(getArguments().getInt(PRODUCT_ID), videoSlug, frameTime, -1);
		}
	}
	@Override
	public void successProductDetail(ProductDetail productDetail) {
		// Stored before the views are filled, because every click action checks this field first.
		this.productDetail = productDetail;
		setProductDetails();
	}
	@Override
	public void onRetryClick() {
		// With no detail yet the failure came from the fetch, so it is repeated; otherwise a
		// button action failed, and it is replayed from the button's current label.
		if (productDetail == null) {
			getProductDetail();
		} else {
			onTagProductClick(tvTagProduct);
		}
	}

	/**
	 * Set product details
	 */
	private void setProductDetails() {
		// A null detail leaves the views as they are.
		if (productDetail != null) {
			tvProductName.setText(productDetail.getProductName());
			tvProductBrand.setText(productDetail.getBrandName());
			// The active board icon shows when the product is on at least one board.
			ivAddProductToBoard.setImageResource(productDetail.getBoardCount() > 0 ? R.drawable.ic_add_to_board_active
					: R.drawable.ic_add_to_board);
			// A null Boolean counts as false here and in the stock line, giving paid delivery and
			// in stock.
			tvProductDelivery.setText(getLangString((productDetail.getDeliveryFree() != null
					&& productDetail.getDeliveryFree()) ? R.string.key_free_delivery : R.string.key_paid_delivery));
			tvProductStock.setText(getLangString((productDetail.getQtySoldout() != null
					&& productDetail.getQtySoldout()) ? R.string.key_out_of_stock : R.string.key_in_stock));
			// Converted once and reused for both the sale and consumer prices.
			Spanned currencySymbol = getBaseActivity().convertHexToCurrency(productDetail.getCurrency());

			// The text is the symbol, a space, then the number formatted by FormatMatch; the
			// symbol is also passed on its own to getFormattedCurrency.
			tvProductSalePrice.setText(new AppStringUtil().getFormattedCurrency(getBaseActivity(), currencySymbol + " " +
					FormatMatch.getNumberFormat(productDetail.getPriceSale(), getBaseActivity()), "" + currencySymbol, 0, R.color
					.colorInvalidCode, 1.0f));
			ivProductWish.setImageResource(((productDetail.getIsWishlist() != null) && productDetail.getIsWishlist()) ? R.drawable.ic_wishlist_active : R.drawable.ic_wishlist);
			// Besides the consumer price this also installs the pager adapter, so images appear
			// only once the detail has arrived.
			setConsumerPrice(currencySymbol);
			// The order matters: showAddToBoard must come second so its label can override this
			// one.
			showAddToWishListIcon();
			showAddToBoard();

		}
	}

	/**
	 * To set consumer price
	 *
	 * @param currencySymbol currency symbol shown before the price
	 */
	private void setConsumerPrice(Spanned currencySymbol) {
		// Compared as doubles, for example sale 80 and consumer 100 shows the consumer price
		// through formatPrice, while 100 and 100 hides it.
		if (productDetail.getPriceSale().doubleValue() != productDetail.getPriceConsumer().doubleValue()) {
			tvProductConsumerPrice.setVisibility(View.VISIBLE);
			tvProductConsumerPrice.setText(new AppStringUtil().formatPrice(currencySymbol +
					" " + FormatMatch.getNumberFormat(productDetail.getPriceConsumer(), getBaseActivity())));
		} else {
			tvProductConsumerPrice.setVisibility(View.GONE);
		}
		// A null or empty image list falls back to the one-entry placeholder list, so the pager
		// always has one page or more.
		if ((productDetail.getProductImages() != null) && (!productDetail.getProductImages().isEmpty())) {
			viewPager.setAdapter(new ViewPagerAdapter(productDetail.getProductImages(), getBaseActivity()));
		} else {
			viewPager.setAdapter(new ViewPagerAdapter(imageList, getBaseActivity()));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The bottom bar is shown only when the host is a HomeActivity.
		if (getBaseActivity() instanceof HomeActivity) {
			((HomeActivity) getBaseActivity()).toggleBottomBar(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fragment_tag_product_iv_cancel:
				getBaseActivity().onBackPressed();
				break;
			case R.id.fragment_tag_product_tv_tag_product:
				// Only the main button checks connectivity; offline clicks on it do nothing.
				if (getBaseActivity().isInternetWorking()) {
					onTagProductClick(v);
				}
				break;
			case R.id.fragment_tag_products_iv_wish:
				addToWishList();
				break;
			case R.id.fragment_tag_products_iv_add_to_board:
				addToBoard();
				break;
			default:
				break;
		}
	}

	private void addToBoard() {
		if (productDetail != null) {
			int[] animations = {R.anim.slide_up_slow, R.anim.slide_down_slow};
			// A product with no tagger id drops isTagged to false for good, so the later wish-list
			// branch treats it as untagged.
			if (productDetail.getTagged() == null) {
				isTagged = false;
			}
			// Opens the board picker for this product id with slide-up and slide-down animations.
			getBaseActivity().pushFragments(AddProductToBoardFragment.getFragment(productDetail.getId()), null, true, false, animations);
		}
	}

	private void addToWishList() {
		if (productDetail != null) {
			int[] animations = {R.anim.slide_up_slow, R.anim.slide_down_slow};
			if (productDetail.getTagged() == null) {
				isTagged = false;
			}
			// Tagged: the wish-list screen gets the slug, frame time and tagger id. Untagged: it
			// gets the product's and copied board ids.
			if (isTagged) {
				getBaseActivity().pushFragments(AddToWishListFragment.getFragment(productDetail.getId(), true,
						getArguments().getString(VIDEO_SLUG), getArguments().getInt(SELECTED_FRAME),
						productDetail.getTagged(), null), null, true, false, animations);
			} else {
				getBaseActivity().pushFragments(AddToWishListFragment.getFragment(productDetail.getId(), false,
						productBoardId
						,
						copiedBoardId), null, true, false, animations);
			}
		}
	}

	/**
	 * To tag product
	 */
	private void onTagProductClick(View view) {
		if (productDetail != null) {
			// The button text is the state: it is compared case-insensitively with the localized
			// purchase and add-to-board strings, and any other text, the tag label, sends a tag
			// request. Both callers pass tvTagProduct, so the cast holds.
			TextView tvView = (TextView) view;
			if (tvView.getText().toString().equalsIgnoreCase(getLangString(R.string.key_purchase))) {
				purchaseProduct();
			} else if (tvView.getText().toString().equalsIgnoreCase(getLangString(R.string.key_add_to_board))) {
				onAddToBoard();
			} else {
				// A new presenter per click; tagProduct gets the video id, frame time, frame
				// image, frame index and the already tagged products, and answers through
				// successProductTagged or one of the dialog callbacks.
				TagProductPresenter presenter = new TagProductPresenter(this, getBaseActivity());
				presenter.tagProduct(productDetail, getArguments().getInt(VIDEO_ID), getArguments().getInt(SELECTED_FRAME),
						getArguments().getString(TAGGED_IMAGE), getArguments().getInt(FRAME_INDEX), taggedProductList);
			}
		}
	}

	private void onAddToBoard() {
		if (productDetail != null) {
			AddProductToBoardPresenter presenter = new AddProductToBoardPresenter(this, getBaseActivity());
			// Reached only when boardId is not -1, since the add-to-board label is set only then;
			// success arrives in onAddToBoardSuccess.
			presenter.addProductToBoard(boardId, productDetail.getId());
		}
	}

	private void purchaseProduct() {
		ProductPurchaseContract.Presenter presenter = new ProductPurchasePresenter(this, getBaseActivity());
		// Public access sends only the tagger id, when there is one. A logged-in user also sends
		// the saved user name (default ""). For example, a logged-in user viewing an untagged
		// product sends the name with a null tagger id.
		String userName = null, taggedUserId = null;
		if (getBaseActivity() != null && getBaseActivity().isPublicAccess() && productDetail.getTagged() != null) {
			taggedUserId = String.valueOf(productDetail.getTagged());
		} else if (!getBaseActivity().isPublicAccess()) {
			userName = getBaseActivity().getPreferenceManager().getString("KEY_USER_NAME", "");
			if (productDetail.getTagged() != null) {
				taggedUserId = String.valueOf(productDetail.getTagged());
			}
		}
		// The resulting URL arrives in successGetProductPurchase.
		presenter.getProductPurchaseUrl(productDetail.getSlug(), userName, taggedUserId, productBoardId, copiedBoardId);
	}

	@Override
	public void successProductTagged() {
		// A successful tag closes the whole activity, not just this fragment.
		getBaseActivity().finish();
	}

	@Override
	public void openSelectSomeOtherFrameDialog(String message) {
		try {
			// Yes broadcasts a request to reload frames and removes SelectFrameFragment by its
			// simple class name so another frame can be picked; No closes the activity.
			MessageDialog dialog = new MessageDialog(getBaseActivity(), new VideoDialogDismissListener() {
				@Override
				public void onDialogConfirm(boolean isPositiveBtnClick) {
					if (isPositiveBtnClick) {
						Intent intent = new Intent("com.wooclub.CALL_FRAME_API_BROADCAST");
						getBaseActivity().sendBroadcast(intent);
						getBaseActivity().removeFragment(SelectFrameFragment.class.getSimpleName());
					} else {
						getBaseActivity().finish();
					}
				}

				@Override
				public void onDialogCancel() {

				}
			}, message + "\n" + getLangString(R.string.key_message_tag_alternate_frame),
					getLangString(R.string.key_oops),
					getLangString(R.string.key_no_cancel_tagging), getLangString(R.string
					.key_yes_choose_another_frame), true);
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			AppLogger.e(e, false);
		}
	}

	@Override
	public void openSelectSomeOtherProductDialog(String message) {
		MessageDialog dialog = new MessageDialog(getBaseActivity(), new VideoDialogDismissListener() {
			@Override
			public void onDialogConfirm(boolean isPositiveBtnClick) {
				if (isPositiveBtnClick) {
					// Yes removes SearchProductsFragment by its simple class name; No closes the
					// activity.
					getBaseActivity().removeFragment(SearchProductsFragment.class.getSimpleName());
				} else {
					getBaseActivity().finish();
				}
			}

			@Override
			public void onDialogCancel() {

			}
		}, message + "\n" + getLangString(R.string.key_tag_lternate_product), getLangString(R.string.key_oops),
				getLangString(R.string.key_no_cancel_tagging), getLangString(R.string.key_yes_choose_another_product)
				, true);
		dialog.show();
	}

	@Override
	public void openNotAllowedTaggingMessage(String message) {
		MessageDialog dialog = new MessageDialog(getBaseActivity(), new VideoDialogDismissListener() {
			@Override
			public void onDialogConfirm(boolean isPositiveBtnClick) {
				// Runs for either button: it sends the video id under the VIDEO_ID key so
				// listeners can hide the tag button, then closes the activity.
				Intent intent = new Intent("com.wooclub.HIDE_BUTTON_BROADCAST");
				intent.putExtra(VIDEO_ID, getArguments().getInt(VIDEO_ID));
				getBaseActivity().sendBroadcast(intent);
				getBaseActivity().finish();
			}

			@Override
			public void onDialogCancel() {

			}
		}, message, getLangString(R.string.key_oops), null, getLangString(R.string
				.key_message_alert_yes), true);
		dialog.show();
	}

	private int dp2px(float dp) {
		float scale = getBaseActivity().getResources().getDisplayMetrics().density;
		// Density scaling rounded to the nearest pixel: 35 dp at density 2.0 gives 70.5, which
		// truncates to 70; at 1.5 it gives 53.
		return (int) (dp * scale + 0.5f);
	}


	@Override
	public void productWishListStatusChangeListener(int status, int productId, int productStrId) {
		// Status 1 shows the active heart; any other value shows the inactive one.
		ivProductWish.setImageResource(status == 1 ? R.drawable.ic_wishlist_active
				: R.drawable.ic_wishlist);
	}

	@Override
	public void successGetProductPurchase(String url) {
		if (getBaseActivity() != null) {
			// Opens the purchase URL with ACTION_VIEW, leaving the choice of app to the system.
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
	}

	@Override
	public void onAddToBoardSuccess() {
		// After the product is added, BoardDetailsFragment is removed by its simple class name.
		getBaseActivity().removeFragment(BoardDetailsFragment.class.getSimpleName());
	}

	@Override
	public void productAddedToBoard(int productId, List<Integer> boards) {
		// Only the product on screen is updated; the board count becomes the list size, for
		// example boards [3, 7] gives 2 and the active icon, while an empty list gives the plain
		// icon.
		if(productDetail!=null && productDetail.getId() == productId) {
			productDetail.setBoardCount(boards.size());
			ivAddProductToBoard.setImageResource(productDetail.getBoardCount() > 0 ? R.drawable.ic_add_to_board_active
					: R.drawable.ic_add_to_board);
		}
	}

	/**
	 * ViewPager
	 */
	private class ViewPagerAdapter extends PagerAdapter {

		/**
		 * The library's shared singleton, reused for every page.
		 */
		private final ImageLoader imageLoader;

		private final DisplayImageOptions options;

		/**
		 * Product images
		 */
		private List<ProductImage> productImages;
		/**
		 * Layout inflater
		 */
		LayoutInflater inflater;

		ViewPagerAdapter(List<ProductImage> productImages, Context context) {
			this.productImages = productImages;
			// Reverses the given list object in place, not a copy, so page 0 shows the last entry
			// of that list.
			Collections.reverse(this.productImages);
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader = ImageLoader.getInstance();
			// Caches in memory and on disk, shows the thumbnail drawable while loading, for an
			// empty URI and on failure, and clears the view before each load so a reused view
			// never shows a stale image.
			options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.showImageOnLoading(R.drawable.ic_picture_thumbnail)
					.showImageForEmptyUri(R.drawable.ic_picture_thumbnail)
					.imageScaleType(ImageScaleType.EXACTLY)
					.showImageOnFail(R.drawable.ic_picture_thumbnail)
					.resetViewBeforeLoading(true).build();
		}

		@Override
		public int getCount() {
			return productImages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflated without a parent, then added to the container; the view itself is the page
			// key that isViewFromObject matches by identity.
			View view = inflater.inflate(R.layout.item_product_image, null);
			if (view != null) {
				ImageView ivProduct = (ImageView) view.findViewById(R.id.item_product_image_iv);
				ImageViewAware imageAware = new ImageViewAware(ivProduct, false);
				imageLoader.displayImage(productImages.get(position).getImageUrl(), imageAware, options);
				// Each listener keeps the page position it was built with.
				ivProduct.setOnClickListener(new IvProductClickListener(position));
			}
			container.addView(view);
			return view;
		}

		class IvProductClickListener implements View.OnClickListener {


			int position;

			public IvProductClickListener(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View view) {
				// Images with no value cannot be zoomed, so clicks on the placeholder page do
				// nothing.
				if (productImages.get(position).getImage() != null && !productImages.get(position).getImage()
						.isEmpty()) {
					List<ProductImage> imageList = new ArrayList<>();
					ZoomViewDetails zoomViewDetails = new ZoomViewDetails();
					// The list is handed over empty; getRelativePosition fills it on the next
					// line.
					zoomViewDetails.setProductImages(imageList);
					zoomViewDetails.setPositionOfImage(getRelativePosition(imageList));
					if (productDetail != null) {
						zoomViewDetails.setItemName(productDetail.getProductName());
					}
					getBaseActivity().pushFragments(ZoomViewFragment.getFragment(zoomViewDetails), null, true, false);
				}
			}

			/**
			 * Collects the images that have a value and returns the clicked position,
			 * or -1 if an empty image precedes it
			 */
			private int getRelativePosition(List<ProductImage> imageList) {
				// For images [a, "", b], position 0 gives list [a, b] and 0, while position 2
				// gives the same list but -1, because the empty image at index 1 comes before it.
				int returnPosition = position;
				for (int index = 0; index < productImages.size(); index++) {
					if (productImages.get(index).getImage() != null && !productImages.get(index).getImage()
							.isEmpty()) {
						imageList.add(productImages.get(index));
					} else if (index < position) {
						returnPosition = -1;
					}
				}
				return returnPosition;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The page view was the key returned by instantiateItem, so it is removed directly.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Finish current view
	 */
	private class FinishCurrentView implements Runnable {
		@Override
		public void run() {
			// Runs 500 ms after tagNotAvailable and presses back on the host activity.
			getBaseActivity().onBackPressed();
		}
	}

}
