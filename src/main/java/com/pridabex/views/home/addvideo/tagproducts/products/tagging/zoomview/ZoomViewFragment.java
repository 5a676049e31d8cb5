/*
 * Shows a product's images as a swipeable pager of pinch-zoomable views, with the item name in the
 * toolbar and an optional share button. A ZoomViewDetails object travels through the arguments
 * bundle from getFragment to onActivityCreated. onActivityCreated builds the pager adapter, jumps
 * to the chosen image and wires sharing. It relies on the views that onViewCreated looked up
 * first.
 */
package com.pridabex.views.home.addvideo.tagproducts.products.tagging.zoomview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvivik.zoom.ZoomView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.views.BaseFragment;
import com.pridabex.views.home.HomeActivity;
import com.pridabex.widgets.AppSpannableTextView;

import io.swagger.client.model.ProductImage;

import java.util.List;

public class ZoomViewFragment extends BaseFragment {
  /**
   * Arguments key under which getFragment stores the serialized ZoomViewDetails and
   * onActivityCreated reads it back.
   */
  private static final String DETAILS = "DETAILS";
  private ViewPager viewPager;
  private AppSpannableTextView tvToolbarTitle;
  /**
   * Set in onActivityCreated; the share click listener reads its title and link at click time.
   */
  private ZoomViewDetails zoomViewItem;
  private View vShare;

  public static Fragment getFragment(final ZoomViewDetails details) {
    final ZoomViewFragment fragment = new ZoomViewFragment();
    final Bundle bundle = new Bundle();
    bundle.putSerializable(DETAILS, details);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Opens the system chooser for a plain-text share, and shows nothing if either argument is null.
   * On Lollipop and later the text is title, space, link, so "Shoes" and link L give "Shoes L"; a
   * replacement-extras bundle keyed by one app's package name hands that app the link alone.
   * Earlier versions send only the link.
   */
  public void shareItem(String shareTitle, String shareLink) {
    if (shareTitle != null && shareLink != null) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      Intent chooser = Intent.createChooser(intent, "Share Via");

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, shareTitle);
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, shareTitle + " " + shareLink);

        // Facebook ignores the title in EXTRA_TEXT, so it gets the link alone
        final Bundle b = new Bundle();
        b.putString(Intent.EXTRA_TITLE, shareTitle);
        b.putString(Intent.EXTRA_SUBJECT, "");
        b.putString(Intent.EXTRA_TEXT, shareLink);

        final Bundle b2 = new Bundle();
        b2.putBundle("com.facebook.katana", b);

        // The chooser applies this per-package bundle in place of the intent's extras when the
        // user picks that package.
        chooser.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, b2);

      } else {
        intent.putExtra(Intent.EXTRA_TEXT, shareLink);
      }

      chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(chooser);
    }
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_zoom_view, container, false);
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewPager = (ViewPager) view.findViewById(R.id.fragment_zoom_view_view_pager);
    // The title view is searched inside the toolbar view rather than the whole layout.
    tvToolbarTitle = (AppSpannableTextView) view.findViewById(R.id.toolbar).findViewById(R.id.toolbar_left_title);
    view.findViewById(R.id.toolbar_center_title_rl).setVisibility(View.GONE);
    view.findViewById(R.id.toolbar_back_settings).setVisibility(View.VISIBLE);
    vShare = view.findViewById(R.id.fragment_user_profile_iv_share);
    view.findViewById(R.id.toolbar_back_settings).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getBaseActivity().onBackPressed();
      }
    });
  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The fragment must have been created through getFragment so that DETAILS is present in the
    // arguments.
    this.zoomViewItem = (ZoomViewDetails) getArguments().getSerializable(DETAILS);

    // With a null image list the pager gets no adapter and stays empty.
    if (this.zoomViewItem.getProductImages() != null) {
      viewPager.setAdapter(new ViewPagerAdapter(this.zoomViewItem.getProductImages(), getContext()));
      // Starts on the image the user tapped; positionOfImage is an index into getProductImages.
      viewPager.setCurrentItem(this.zoomViewItem.getPositionOfImage());
    }

    // The share button is shown only when a link exists, and shareItem also needs a non-null
    // title, otherwise the click does nothing.
    if (this.zoomViewItem.getShareLink() != null) {
      vShare.setVisibility(View.VISIBLE);
      vShare.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          shareItem(zoomViewItem.getShareTitle(), zoomViewItem.getShareLink());
        }
      });
    } else {
      vShare.setVisibility(View.GONE);
    }

    tvToolbarTitle.setText(this.zoomViewItem.getItemName());
  }

  @Override
  public void onResume() {
    super.onResume();
    // Passes true to toggleBottomBar, whereas the sort and profile screens pass false.
    if (getBaseActivity() instanceof HomeActivity) {
      ((HomeActivity) getBaseActivity()).toggleBottomBar(true);
    }
  }


  /**
   * Inflates one ZoomView page per ProductImage and loads its URL with Universal Image Loader; it
   * is also the listener for each ZoomView's action end.
   */
  private class ViewPagerAdapter extends PagerAdapter implements ZoomView.PinchZoomViewListener {
    private List<ProductImage> productImages;
    LayoutInflater inflater;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    ViewPagerAdapter(final List<ProductImage> productImages, final Context context) {
      this.productImages = productImages;
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      imageLoader = ImageLoader.getInstance();

      // Caches in memory and on disk, resets the view before each load, and shows the thumbnail
      // drawable while loading, for an empty URI and on failure.
      options = new DisplayImageOptions.Builder().cacheInMemory(true)
          .cacheOnDisk(true)
          .showImageOnLoading(R.drawable.ic_picture_thumbnail)
          .showImageForEmptyUri(R.drawable.ic_picture_thumbnail)
          .imageScaleType(ImageScaleType.EXACTLY)
          .showImageOnFail(R.drawable.ic_picture_thumbnail)
          .resetViewBeforeLoading(true)
          .build();
    }

    @Override
    public int getCount() {
      return productImages.size();
    }


    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
      // Inflated without a parent, so the root's XML layout params are not applied; the page is
      // added to the container below.
      View imageLayout = inflater.inflate(
          R.layout.item_zoom_image, null);
      if (imageLayout != null) {

        ZoomView zoomView = (ZoomView) imageLayout.findViewById(R.id.item_zoom_image_iv);
        ImageViewAware imageAware = new ImageViewAware(zoomView, false);
        // getImage supplies the URL for this position, which ranges from 0 to getCount() - 1.
        imageLoader.displayImage(productImages.get(position).getImage(), imageAware, options);
        zoomView.setActionEndListener(this);
      }
      view.addView(imageLayout);
      // The page view itself is the key object, which is why isViewFromObject compares by identity
      // and destroyItem casts it back to View.
      return imageLayout;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
      return view == object;
    }

    @Override
    public void onActionEnd() {

    }
  }
}
