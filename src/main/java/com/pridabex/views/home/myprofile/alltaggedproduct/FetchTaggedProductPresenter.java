/*
 * Fetches a video's tagged products page by page from the videos API and hands them to the view.
 * The first call fixes the slug, scope and sort and resets to page 1. Later calls only advance the
 * page, so getTaggedProductForVideo must run first. Results sorted by frame time go straight
 * through, while other sorts accumulate across pages into groups keyed by each product's formatted
 * creation date. A failed later page rolls the page number back so it can be requested again.
 */
package com.pridabex.views.home.myprofile.alltaggedproduct;

import android.content.Context;

import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;
import com.pridabex.views.ApiBasePresenter;

import io.swagger.client.BaseModel;
import io.swagger.client.api.VideosApi;
import io.swagger.client.model.ProductList;
import io.swagger.client.model.SearchProductResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class FetchTaggedProductPresenter extends ApiBasePresenter implements
    FetchTaggedProductContract.Presenter,
    Response.Listener<BaseModel<ProductList>>, Response.ErrorListener {
  private FetchTaggedProductContract.View mView;
  private String slug;
  /**
   * Page of the last request; it is raised before each next-page request and lowered again if that
   * request fails.
   */
  private int page = 1;
  private int isAll;
  @Constants.Sort
  private int sort;
  /**
   * Date groups built up across all pages since the last first-page load.
   */
  private List<TaggedProducts> productList = new ArrayList<>();
  /**
   * Formats creation dates as abbreviated month, two-digit day and year; the result also serves as
   * the grouping key.
   */
  private SimpleDateFormat dateNewFormat;

  FetchTaggedProductPresenter(Context context, FetchTaggedProductContract.View mView) {
    super(context, mView);
    this.mView = mView;
    String deviceLanguage = SharedPreferenceManager.getInstance(context)
        .getString("DEVICE_LANGUAGE", "en");

    // Picks the locale from the stored device language: Korean, US English and Vietnamese are
    // matched, and anything else falls back to English.
    if ("ko".equalsIgnoreCase(deviceLanguage)) {
      dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA);
    } else if ("en".equalsIgnoreCase(deviceLanguage)) {
      dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    } else if ("vi".equalsIgnoreCase(deviceLanguage)) {
      dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", new Locale("vi"));
    } else {
      dateNewFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
    }
  }

  @Override
  public void getTaggedProductForVideo(String slug, int isAll, @Constants.Sort int sort) {
    // When offline, nothing is requested and no stored state changes.
    if (isInternetConnectionAvailable()) {
      mView.showProgressDialog();
      this.slug = slug;
      this.page = 1;
      this.isAll = isAll;
      this.sort = sort;
      VideosApi api = new VideosApi();

      // This presenter serves as both the success and the error listener.
      api.getTaggedProducts(getToken(), getSharedPreferences().getString
              ("DEVICE_LANGUAGE", ""),
          getCountryCode(), slug, isAll, sort, page, this, this);
    }
  }

  @Override
  public void getNextTaggedProducts() {
    // Reuses the slug, scope and sort stored by the last first-page load.
    if (isInternetConnectionAvailable()) {
      mView.showProgressDialog();
      this.page++;
      VideosApi api = new VideosApi();
      api.getTaggedProducts(getToken(), getSharedPreferences().getString
              ("DEVICE_LANGUAGE", ""),
          getCountryCode(), slug, isAll, sort, page, this, this);
    }
  }

  @Override
  public void onResponse(BaseModel<ProductList> response) {
    mView.closeProgressDialog();

    // Statuses other than these three are ignored once the progress dialog closes.
    switch (response.getStatus()) {
      case Constants.ResponseStatus.STATUS_SUCCESS:
        onFetchTaggedProductSuccess(response);
        break;

      case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
        mView.onTokenExpired();
        break;

      case Constants.ResponseStatus.STATUS_ERROR:
        onError(response);
        break;
    }
  }

  private void onFetchTaggedProductSuccess(BaseModel<ProductList> response) {
    // In frame-time mode the page number goes into the itemCount parameter, and a null response
    // becomes an empty list.
    if (sort == Constants.Sort.BY_FRAME_TIME) {
      mView.onGetTaggedProducts(response.getResponse() != null ? response.getResponse().getResults()
          : new ArrayList<SearchProductResponse>(), page);
    } else {
      // A first page discards groups left from an earlier load.
      if (page == 1) {
        productList.clear();
      }
      if (response.getResponse() != null && response.getResponse()
          .getResults() != null && !response.getResponse().getResults().isEmpty()) {
        addResponseToProductList(response.getResponse().getResults());
      }
      mView.onGetTaggedProducts(page, productList);
    }
  }

  private void onError(BaseModel<ProductList> response) {
    // On page 3, for example, a failure returns page to 2, so the next call requests 3 again and
    // no error is shown. Only a first-page failure shows the message.
    if (page != 1) {
      this.page--;
    } else {
      mView.showSnackBar(response.getMessage());
    }
  }

  /**
   * Adds each product to the group whose date key matches, case-insensitively, or starts a new
   * group at the end. Products dated A, B, A give two groups, A holding the first and third
   * product and B the second. Groups from earlier pages stay open, so a later page can add to
   * them.
   */
  private void addResponseToProductList(List<SearchProductResponse> results) {
    for (SearchProductResponse response : results) {
      boolean dateMatch = false;
      String dateForComparison = "";
      try {
        // createDate holds epoch seconds as a string, so it is multiplied by 1000 for the
        // millisecond Date constructor.
        dateForComparison = dateNewFormat.format(
            new Date(Long.parseLong(response.getCreateDate()) * 1000));
      } catch (Exception e) {
        // An unparseable date is logged and the product is grouped under the empty-string key.
        Crashlytics.logException(e);
      }
      for (TaggedProducts taggedProduct : productList) {
        if (taggedProduct.getDate().equalsIgnoreCase(dateForComparison)) {
          dateMatch = true;
          taggedProduct.getProducts().add(response);
          break;
        }
      }
      if (!dateMatch) {
        TaggedProducts taggedProducts = new TaggedProducts();
        taggedProducts.setDate(dateForComparison);
        List<SearchProductResponse> products = new ArrayList<>();
        products.add(response);
        taggedProducts.setProducts(products);
        productList.add(taggedProducts);
      }
    }
  }
}
