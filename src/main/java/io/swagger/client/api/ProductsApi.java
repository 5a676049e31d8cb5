/*
 * Wraps nine catalog, order and video endpoints of a remote HTTP service as asynchronous calls
 * that report back through Volley listeners. Each request method builds the same pieces in the
 * same order: an endpoint path, a list of query pairs, a header map with the caller's
 * authorization, language and country values, and an optional body. It then hands them, with a
 * Gson TypeToken for the expected BaseModel wrapper, to the ApiInvoker. Success reaches the
 * caller's response listener after a cast to the typed model. Failures reach the error listener
 * either later from Volley or at once, when invokeAPI throws ApiException. The basePath field and
 * the invoker's default headers are the only state carried between calls.
 */
package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.FilterResponse;
import io.swagger.client.model.FilterValuesResponse;
import io.swagger.client.model.ProductDetail;
import io.swagger.client.model.ProductLikeDislikeRequest;
import io.swagger.client.model.ProductList;
import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.TagVideoPoduct;
import io.swagger.client.model.TaggedProductsDatewise;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state: every method builds its path, pairs and maps as locals, so one
 * instance can issue several requests whose callbacks arrive independently of each other.
 */
public class ProductsApi {
  /**
   * Root URL that each request method reads at call time and passes to invokeAPI together with the
   * endpoint path, so changing it affects only requests issued afterwards.
   */
  String basePath = "https://www.shop.example";
  /**
   * Invoker taken from ApiInvoker.getInstance when this object is built; every request, default
   * header and path escape in this class goes through this one reference.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * Stores the pair through addDefaultHeader on the invoker, not in any per-call header map, so it
   * is not tied to a single request; the Authorization, USER-LANG-CODE and USER-COUNTRY headers
   * are still set separately by each method.
   */
  public void addHeader(String key, String value) {
    getInvoker().addDefaultHeader(key, value);
  }

  /**
   * Returns the same invoker the request methods use, so anything changed through it also applies
   * to their requests.
   */
  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  /**
   * Takes effect for calls made after this point; requests already handed to invokeAPI keep the
   * base path they were given.
   */
  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public String getBasePath() {
    return basePath;
  }

  /**
   * Fetches filter values for one parent category code and search term with a GET to
   * getproductfilters, delivering a BaseModel that wraps a list of FilterValuesResponse.
   * Authorization, language and country travel as headers, while parentCatCode and searchTerm
   * travel as query parameters.
   */
  public void getCategories(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String parentCatCode, String searchTerm, final Response.Listener<BaseModel<List<FilterValuesResponse>>> responseListener, final Response.ErrorListener errorListener) {
    // No body for this GET, since all inputs go into headers and the query string.
    Object postBody = null;

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getCategories", new ApiException(400, "Missing the required parameter 'authorization' when calling getCategories"));
    }

    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getCategories", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getCategories"));
    }

    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getCategories", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getCategories"));
    }

    // verify the required parameter 'parentCatCode' is set
    if (parentCatCode == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'parentCatCode' when calling getCategories", new ApiException(400, "Missing the required parameter 'parentCatCode' when calling getCategories"));
    }

    // verify the required parameter 'searchTerm' is set
    if (searchTerm == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'searchTerm' when calling getCategories", new ApiException(400, "Missing the required parameter 'searchTerm' when calling getCategories"));
    }

    // create path and map variables
    String path = "/api/catalog/getproductfilters/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // Keys are HTTP header names; every method in this class fills a fresh map with exactly the
    // same three entries before calling invokeAPI.
    Map<String, String> headerParams = new HashMap<String, String>();
    // Left empty by every method in this class, but still passed so that invokeAPI receives its
    // full argument list.
    HashMap<String, String> formParams = new HashMap<String, String>();

    // Pairs are appended in call order, so parent_cat_code comes before search_term in the list
    // given to invokeAPI; the empty format string is used for single values, while searchProducts
    // passes csv for its lists.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "parent_cat_code", parentCatCode));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "search_term", searchTerm));

    // parameterToString gives each header value the String form the map needs; this code adds no
    // scheme prefix to Authorization, so the caller must supply the full header value.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      ""
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody multiPartBody = new MultiPartBody.Builder()
        .setType(MultiPartBody.FORM)
        .build();
      postBody = multiPartBody;
    }

    // The try covers only the synchronous part of issuing the request: an ApiException thrown by
    // invokeAPI itself lands in the catch below, while HTTP and network failures arrive later
    // through the ErrorListener passed in.
    try {
      // No named authentication schemes are requested; the only credential sent is the
      // Authorization header built above.
      String[] authNames = new String[] {  };
      // The anonymous TypeToken subclass keeps the full generic type
      // BaseModel<List<FilterValuesResponse>>, which a plain class literal would lose to erasure;
      // invokeAPI receives it so the response can be built as that type.
      Type localVarReturnType = new TypeToken<BaseModel<List<FilterValuesResponse>>>(){}.getType();
      // Arguments in order: base URL, endpoint path, HTTP method, query pairs, body, headers, form
      // fields, the JSON media type string, auth names, target type, then two callbacks that adapt
      // the untyped result to the caller's listeners.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarReturnType,
              new Response.Listener<Object>() {
                @Override
                public void onResponse(Object localVarResponse) {
                    // Unchecked cast from Object: at run time only the raw BaseModel class is
                    // checked, so the element type inside the list rests on invokeAPI having used
                    // localVarReturnType.
                    responseListener.onResponse((BaseModel<List<FilterValuesResponse>>) localVarResponse);
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Passes Volley's error on unchanged, so callers see the original VolleyError
                    // with whatever status or cause it carries.
                    errorListener.onErrorResponse(error);
                }
              }
              );
    } catch (ApiException ex) {
      // Wraps the ApiException as the cause of a new VolleyError so callers handle both kinds of
      // failure through one listener; this call runs on the caller's thread before getCategories
      // returns, unlike the asynchronous path.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * Same flow as getCategories, against getallfilters, but with search_term as the only query
   * parameter and a list of FilterResponse as the expected payload.
   */
  public void getFilters(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String searchTerm, final Response.Listener<BaseModel<List<FilterResponse>>> responseListener, final Response.ErrorListener errorListener) {
    Object postBody = null;

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getFilters", new ApiException(400, "Missing the required parameter 'authorization' when calling getFilters"));
    }

    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getFilters", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getFilters"));
    }

    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getFilters", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getFilters"));
    }

    // verify the required parameter 'searchTerm' is set
    if (searchTerm == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'searchTerm' when calling getFilters", new ApiException(400, "Missing the required parameter 'searchTerm' when calling getFilters"));
    }

    // create path and map variables
    String path = "/api/catalog/getallfilters/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    // There is no parent_cat_code here, so the filter request is scoped by the search term alone.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "search_term", searchTerm));

    // Header values are rebuilt from the arguments on each call, so a new language or country
    // takes effect on the next request without touching the invoker's default headers.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      ""
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody multiPartBody = new MultiPartBody.Builder()
        .setType(MultiPartBody.FORM)
        .build();
      postBody = multiPartBody;
    }

    try {
      // Empty, as in every method here; authentication depends only on the header map.
      String[] authNames = new String[] {  };
      // Differs from getCategories only in the element class, FilterResponse, and should match the
      // cast in onResponse below, since both describe the same payload.
      Type localVarReturnType = new TypeToken<BaseModel<List<FilterResponse>>>(){}.getType();
      // GET again: queryParams carries the search term and postBody stays null.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarReturnType,
              new Response.Listener<Object>() {
                @Override
                public void onResponse(Object localVarResponse) {
                    // The caller receives the typed wrapper directly; no checking or unwrapping
                    // happens in this adapter.
                    responseListener.onResponse((BaseModel<List<FilterResponse>>) localVarResponse);
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
              }
              );
    } catch (ApiException ex) {
      // Synchronous failure path, reported through the same listener as network errors so callers
      // need only one error handler.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * Loads one product's details by id. The id goes into the URL path, while the video slug, frame
   * time and board id go into the query string, so one product id can be combined with different
   * video, frame and board values.
   */
  public void getProductDetail(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer productId, String videoSlug, Integer frameTime, Integer boardId, final Response.Listener<BaseModel<ProductDetail>> responseListener, final Response.ErrorListener errorListener) {
    Object postBody = null;

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getProductDetail", new ApiException(400, "Missing the required parameter 'authorization' when calling getProductDetail"));
    }

    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getProductDetail", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getProductDetail"));
    }

    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getProductDetail", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getProductDetail"));
    }

    // verify the required parameter 'productId' is set
    if (productId == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'productId' when calling getProductDetail", new ApiException(400, "Missing the required parameter 'productId' when calling getProductDetail"));
    }

    // verify the required parameter 'videoSlug' is set
    if (videoSlug == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'videoSlug' when calling getProductDetail", new ApiException(400, "Missing the required parameter 'videoSlug' when calling getProductDetail"));
    }

    // verify the required parameter 'frameTime' is set
    if (frameTime == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'frameTime' when calling getProductDetail", new ApiException(400, "Missing the required parameter 'frameTime' when calling getProductDetail"));
    }

    // verify the required parameter 'boardId' is set
    if (boardId == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'boardId' when calling getProductDetail", new ApiException(400, "Missing the required parameter 'boardId' when calling getProductDetail"));
    }

    // create path and map variables
    String path = "/api/catalog/productdetail/{product_id}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "product_id" + "\\}", apiInvoker.escapeString(productId.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // The path already holds the id at this point: for productId 42 the template
    // /api/catalog/productdetail/{product_id}/ becomes /api/catalog/productdetail/ plus
    // escapeString of "42" plus the trailing slash. A null productId throws NullPointerException
    // during that substitution, before any request is queued or either listener is called.
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    // The same helper takes the String slug here and the Integer frameTime and boardId values
    // below.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "video_slug", videoSlug));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "frame_time", frameTime));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "board_id", boardId));

    // Sent as headers rather than query pairs, consistent with every other method, so the endpoint
    // URL carries only the product id and the three context values.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      ""
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody multiPartBody = new MultiPartBody.Builder()
        .setType(MultiPartBody.FORM)
        .build();
      postBody = multiPartBody;
    }

    try {
      String[] authNames = new String[] {  };
      // A single ProductDetail rather than a list, so the cast in onResponse targets
      // BaseModel<ProductDetail>.
      Type localVarReturnType = new TypeToken<BaseModel<ProductDetail>>(){}.getType();
      // Read-only GET; the id reaches the server through the path and the rest through
      // queryParams.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarReturnType,
              new Response.Listener<Object>() {
                @Override
                public void onResponse(Object localVarResponse) {
                    // Delivered on whatever thread invokeAPI uses for its success callback; this
                    // adapter adds no thread switch of its own.
                    responseListener.onResponse((BaseModel<ProductDetail>) localVarResponse);
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
              }
              );
    } catch (ApiException ex) {
      // Reached only when invokeAPI throws; the listener then fires once, synchronously.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * Requests a purchase link for a product, returned as a BaseModel wrapping a String. Besides the
   * three header values, only productSlug has a null check; username, productTagId, boardId and
   * copyBoardId go to parameterToPairs as given.
   */
  public void getPurchaseUrl(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String productSlug, String username, String productTagId, Integer boardId, Integer copyBoardId, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    Object postBody = null;

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling getPurchaseUrl", new ApiException(400, "Missing the required parameter 'authorization' when calling getPurchaseUrl"));
    }

    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getPurchaseUrl", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getPurchaseUrl"));
    }

    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getPurchaseUrl", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getPurchaseUrl"));
    }

    // verify the required parameter 'productSlug' is set
    if (productSlug == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'productSlug' when calling getPurchaseUrl", new ApiException(400, "Missing the required parameter 'productSlug' when calling getPurchaseUrl"));
    }

    // create path and map variables
    String path = "/api/order/purchase/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    // product_slug comes first, then the four other values; what parameterToPairs returns for a
    // null value decides whether those keys appear in the query at all.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "product_slug", productSlug));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "username", username));
    // productTagId is a String, while boardId and copyBoardId are Integers; all of them become
    // query pairs through the same call.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "product_tag_id", productTagId));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "board_id", boardId));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "copy_board_id", copyBoardId));

    // The same three headers as the other methods, so one set of caller values serves both this
    // purchase request and the catalog calls.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      ""
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody multiPartBody = new MultiPartBody.Builder()
        .setType(MultiPartBody.FORM)
        .build();
      postBody = multiPartBody;
    }

    try {
      String[] authNames = new String[] {  };
      // BaseModel<String> is shared with productLikeDislike and removeTaggedProduct; the cast
      // below assumes the wrapped value is a String.
      Type localVarReturnType = new TypeToken<BaseModel<String>>(){}.getType();
      // GET even though it produces a purchase link, so every input rides in the query string and
      // nothing is sent as a body.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarReturnType,
              new Response.Listener<Object>() {
                @Override
                public void onResponse(Object localVarResponse) {
                    // Callers read the wrapped String from the BaseModel themselves; this adapter
                    // only casts.
                    responseListener.onResponse((BaseModel<String>) localVarResponse);
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
              }
              );
    } catch (ApiException ex) {
      // Reports a failure in setting up the request before any network activity takes place.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * Posts a ProductLikeDislikeRequest to productlikedislike and expects a BaseModel wrapping a
   * String. No query parameters are added, so all request-specific data lives in the body.
   */
  public void productLikeDislike(String authorization, String USER_LANG_CODE, String USER_COUNTRY, ProductLikeDislikeRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // The caller's request object becomes the body as is; turning it into request content happens
    // inside invokeAPI.
    Object postBody = body;

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling productLikeDislike", new ApiException(400, "Missing the required parameter 'authorization' when calling productLikeDislike"));
    }

    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling productLikeDislike", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling productLikeDislike"));
    }

    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling productLikeDislike", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling productLikeDislike"));
    }

    // verify the required parameter 'body' is set
    if (body == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'body' when calling productLikeDislike", new ApiException(400, "Missing the required parameter 'body' when calling productLikeDislike"));
    }

    // create path and map variables
    String path = "/api/videos/productlikedislike/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // queryParams stays empty for this endpoint but is still passed, so invokeAPI gets an empty
    // list rather than null.
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    // Credentials and locale still go in headers even though the payload is in the body.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      ""
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody multiPartBody = new MultiPartBody.Builder()
        .setType(MultiPartBody.FORM)
        .build();
      postBody = multiPartBody;
    }

    try {
      String[] authNames = new String[] {  };
      // Same wrapper type as getPurchaseUrl, so both can share response handling on the caller's
      // side.
      Type localVarReturnType = new TypeToken<BaseModel<String>>(){}.getType();
      // POST with the request object as body; this and tagProductToVideo are the only methods that
      // pass a caller-supplied body.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarReturnType,
              new Response.Listener<Object>() {
                @Override
                public void onResponse(Object localVarResponse) {
                    // Cast mirrors localVarReturnType; changing one without the other would leave
                    // the caller with a mismatched payload.
                    responseListener.onResponse((BaseModel<String>) localVarResponse);
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
              }
              );
    } catch (ApiException ex) {
      // Failure raised while issuing the POST, reported before this method returns.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * Issues an HTTP DELETE to removetagproduct, identifying what to remove by board, product, video
   * and frame time values in the query string rather than by a body or path segment.
   */
  public void removeTaggedProduct(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer boardId, Integer product, Integer video, Integer frameTime, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
    // No body for the DELETE; postBody stays null.
    Object postBody = null;

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling removeTaggedProduct", new ApiException(400, "Missing the required parameter 'authorization' when calling removeTaggedProduct"));
    }

    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling removeTaggedProduct", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling removeTaggedProduct"));
    }

    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling removeTaggedProduct", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling removeTaggedProduct"));
    }

    // verify the required parameter 'boardId' is set
    if (boardId == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'boardId' when calling removeTaggedProduct", new ApiException(400, "Missing the required parameter 'boardId' when calling removeTaggedProduct"));
    }

    // verify the required parameter 'product' is set
    if (product == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'product' when calling removeTaggedProduct", new ApiException(400, "Missing the required parameter 'product' when calling removeTaggedProduct"));
    }

    // verify the required parameter 'video' is set
    if (video == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'video' when calling removeTaggedProduct", new ApiException(400, "Missing the required parameter 'video' when calling removeTaggedProduct"));
    }

    // verify the required parameter 'frameTime' is set
    if (frameTime == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'frameTime' when calling removeTaggedProduct", new ApiException(400, "Missing the required parameter 'frameTime' when calling removeTaggedProduct"));
    }

    // create path and map variables
    String path = "/api/videos/removetagproduct/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    // Four Integer values appended in the order board_id, product, video, frame_time; that order
    // is the order of the pairs handed to invokeAPI.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "board_id", boardId));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "product", product));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "video", video));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "frame_time", frameTime));

    // Header handling is identical to the read methods, so the same caller credentials authorise
    // this removal.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      ""
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody multiPartBody = new MultiPartBody.Builder()
        .setType(MultiPartBody.FORM)
        .build();
      postBody = multiPartBody;
    }

    try {
      String[] authNames = new String[] {  };
      // Result is a wrapped String, the same shape as the other two state-changing calls that
      // return a string.
      Type localVarReturnType = new TypeToken<BaseModel<String>>(){}.getType();
      // The only method here that uses DELETE; everything identifying the target goes to invokeAPI
      // in the query list.
      apiInvoker.invokeAPI(basePath, path, "DELETE", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarReturnType,
              new Response.Listener<Object>() {
                @Override
                public void onResponse(Object localVarResponse) {
                    // Success callback for the removal; the caller gets the BaseModel as built by
                    // invokeAPI.
                    responseListener.onResponse((BaseModel<String>) localVarResponse);
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
              }
              );
    } catch (ApiException ex) {
      // Synchronous setup failure, wrapped and reported once through the error listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * Pages through the product catalogue with a GET to getallproducts, combining a search text,
   * page number, sort code, start and end strings, delivery and instock integers, and lists of
   * brand and category ids into one query. The reply is a BaseModel wrapping a ProductList.
   */
  public void searchProducts(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String search, Integer page, Integer sort, String start, String end, Integer delivery, Integer instock, List<Integer> brands, List<Integer> categories, final Response.Listener<BaseModel<ProductList>> responseListener, final Response.ErrorListener errorListener) {
    // A search with this many filters still sends no body; everything goes into the query string.
    Object postBody = null;

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling searchProducts", new ApiException(400, "Missing the required parameter 'authorization' when calling searchProducts"));
    }

    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling searchProducts", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling searchProducts"));
    }

    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling searchProducts", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling searchProducts"));
    }

    // verify the required parameter 'search' is set
    if (search == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'search' when calling searchProducts", new ApiException(400, "Missing the required parameter 'search' when calling searchProducts"));
    }

    // verify the required parameter 'page' is set
    if (page == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'page' when calling searchProducts", new ApiException(400, "Missing the required parameter 'page' when calling searchProducts"));
    }

    // verify the required parameter 'sort' is set
    if (sort == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'sort' when calling searchProducts", new ApiException(400, "Missing the required parameter 'sort' when calling searchProducts"));
    }

    // verify the required parameter 'start' is set
    if (start == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'start' when calling searchProducts", new ApiException(400, "Missing the required parameter 'start' when calling searchProducts"));
    }

    // verify the required parameter 'end' is set
    if (end == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'end' when calling searchProducts", new ApiException(400, "Missing the required parameter 'end' when calling searchProducts"));
    }

    // verify the required parameter 'delivery' is set
    if (delivery == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'delivery' when calling searchProducts", new ApiException(400, "Missing the required parameter 'delivery' when calling searchProducts"));
    }

    // verify the required parameter 'instock' is set
    if (instock == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'instock' when calling searchProducts", new ApiException(400, "Missing the required parameter 'instock' when calling searchProducts"));
    }

    // verify the required parameter 'brands' is set
    if (brands == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'brands' when calling searchProducts", new ApiException(400, "Missing the required parameter 'brands' when calling searchProducts"));
    }

    // verify the required parameter 'categories' is set
    if (categories == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'categories' when calling searchProducts", new ApiException(400, "Missing the required parameter 'categories' when calling searchProducts"));
    }

    // create path and map variables
    String path = "/api/catalog/getallproducts/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    // Scalar filters use the empty collection format; page, sort, delivery and instock are
    // Integers, while start and end are passed as plain Strings with no parsing here.
    queryParams.addAll(ApiInvoker.parameterToPairs("", "search", search));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "sort", sort));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "start", start));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "end", end));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "delivery", delivery));
    queryParams.addAll(ApiInvoker.parameterToPairs("", "instock", instock));
    // These two lists are the only parameters in this class passed with the csv collection format,
    // and each list is handed to parameterToPairs whole rather than element by element; what an
    // empty list adds to the query depends on that helper.
    queryParams.addAll(ApiInvoker.parameterToPairs("csv", "brands", brands));
    queryParams.addAll(ApiInvoker.parameterToPairs("csv", "categories", categories));

    // Headers are set after the query pairs, but the order does not matter, since both collections
    // are complete before invokeAPI is called.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      ""
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody multiPartBody = new MultiPartBody.Builder()
        .setType(MultiPartBody.FORM)
        .build();
      postBody = multiPartBody;
    }

    try {
      String[] authNames = new String[] {  };
      // Target type for the whole search result; it must agree with the cast in onResponse below.
      Type localVarReturnType = new TypeToken<BaseModel<ProductList>>(){}.getType();
      // GET with a query that can grow long, since both id lists are placed in the URL rather than
      // in a body.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarReturnType,
              new Response.Listener<Object>() {
                @Override
                public void onResponse(Object localVarResponse) {
                    // Hands the caller the ProductList wrapper for the requested page as built by
                    // invokeAPI.
                    responseListener.onResponse((BaseModel<ProductList>) localVarResponse);
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP failures for a search arrive here after the method has
                    // returned.
                    errorListener.onErrorResponse(error);
                }
              }
              );
    } catch (ApiException ex) {
      // Thrown setup failures reach the caller here, before the method returns.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * Fetches a list of TaggedProductsDatewise for one video slug, which is placed in the URL path;
   * no query parameters are added.
   */
  public void tagProductDatewise(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String videoSlug, final Response.Listener<BaseModel<List<TaggedProductsDatewise>>> responseListener, final Response.ErrorListener errorListener) {
    // No body; the slug in the path is the only request-specific input.
    Object postBody = null;

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling tagProductDatewise", new ApiException(400, "Missing the required parameter 'authorization' when calling tagProductDatewise"));
    }

    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling tagProductDatewise", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling tagProductDatewise"));
    }

    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling tagProductDatewise", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling tagProductDatewise"));
    }

    // verify the required parameter 'videoSlug' is set
    if (videoSlug == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'videoSlug' when calling tagProductDatewise", new ApiException(400, "Missing the required parameter 'videoSlug' when calling tagProductDatewise"));
    }

    // create path and map variables
    String path = "/api/videos/gettagproductsdatewise/{video_slug}/".replaceAll("\\{format\\}","json")
      .replaceAll("\\{" + "video_slug" + "\\}", apiInvoker.escapeString(videoSlug.toString()));

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // The path already has the slug substituted: with videoSlug my-clip the template
    // /api/videos/gettagproductsdatewise/{video_slug}/ becomes /api/videos/gettagproductsdatewise/
    // plus escapeString of my-clip plus a trailing slash. videoSlug must be non-null, since
    // toString is called on it during that substitution.
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    // The three headers are the only values sent besides the path.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      ""
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody multiPartBody = new MultiPartBody.Builder()
        .setType(MultiPartBody.FORM)
        .build();
      postBody = multiPartBody;
    }

    try {
      String[] authNames = new String[] {  };
      // The list of TaggedProductsDatewise sits inside the BaseModel, matching the cast below.
      Type localVarReturnType = new TypeToken<BaseModel<List<TaggedProductsDatewise>>>(){}.getType();
      // GET with an empty query list, so the full request is identified by path and headers.
      apiInvoker.invokeAPI(basePath, path, "GET", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarReturnType,
              new Response.Listener<Object>() {
                @Override
                public void onResponse(Object localVarResponse) {
                    // Gives the caller the typed list wrapper as built by invokeAPI; no filtering
                    // or sorting happens here.
                    responseListener.onResponse((BaseModel<List<TaggedProductsDatewise>>) localVarResponse);
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
              }
              );
    } catch (ApiException ex) {
      // Reported synchronously, as in every other method of this class.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }

  /**
   * Posts a TagVideoPoduct body to tagproductvideo and expects a BaseModel wrapping a
   * SearchProductResponse. Like productLikeDislike it sends no query parameters, so the body
   * carries every request-specific value.
   */
  public void tagProductToVideo(String authorization, String USER_LANG_CODE, String USER_COUNTRY, TagVideoPoduct body, final Response.Listener<BaseModel<SearchProductResponse>> responseListener, final Response.ErrorListener errorListener) {
    // The caller's object is passed on as the body; invokeAPI decides how it is written into the
    // request.
    Object postBody = body;

    // verify the required parameter 'authorization' is set
    if (authorization == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'authorization' when calling tagProductToVideo", new ApiException(400, "Missing the required parameter 'authorization' when calling tagProductToVideo"));
    }

    // verify the required parameter 'USER_LANG_CODE' is set
    if (USER_LANG_CODE == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling tagProductToVideo", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling tagProductToVideo"));
    }

    // verify the required parameter 'USER_COUNTRY' is set
    if (USER_COUNTRY == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling tagProductToVideo", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling tagProductToVideo"));
    }

    // verify the required parameter 'body' is set
    if (body == null) {
      VolleyError error = new VolleyError("Missing the required parameter 'body' when calling tagProductToVideo", new ApiException(400, "Missing the required parameter 'body' when calling tagProductToVideo"));
    }

    // create path and map variables
    String path = "/api/videos/tagproductvideo/".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    Map<String, String> headerParams = new HashMap<String, String>();
    HashMap<String, String> formParams = new HashMap<String, String>();

    // Same header trio as every other endpoint in this class.
    headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
    headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
    headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

    String[] contentTypes = {
      ""
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if (contentType.startsWith("multipart/form-data")) {
      MultiPartBody multiPartBody = new MultiPartBody.Builder()
        .setType(MultiPartBody.FORM)
        .build();
      postBody = multiPartBody;
    }

    try {
      String[] authNames = new String[] {  };
      // This POST expects a SearchProductResponse rather than the String that productLikeDislike
      // expects, so the two cannot share a response listener type.
      Type localVarReturnType = new TypeToken<BaseModel<SearchProductResponse>>(){}.getType();
      // POST whose body is the caller's TagVideoPoduct, with an empty query list.
      apiInvoker.invokeAPI(basePath, path, "POST", queryParams, postBody, headerParams, formParams, "application/json", authNames, localVarReturnType,
              new Response.Listener<Object>() {
                @Override
                public void onResponse(Object localVarResponse) {
                    // Cast to the SearchProductResponse wrapper declared above; both must change
                    // together.
                    responseListener.onResponse((BaseModel<SearchProductResponse>) localVarResponse);
                }
              },
              new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Forwards asynchronous failures untouched to the caller's listener.
                    errorListener.onErrorResponse(error);
                }
              }
              );
    } catch (ApiException ex) {
      // Last failure path of the class: a thrown ApiException becomes the cause of a VolleyError
      // passed to the same listener.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }
}
