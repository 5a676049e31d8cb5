package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.AddProductToWishList;
import io.swagger.client.model.AddedWishList;
import io.swagger.client.model.CreateWishlistRequest;
import io.swagger.client.model.UserWishListResponse;
import io.swagger.client.model.WishListProductResponse;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the wishlist endpoints under /api/profiles/. Each method fills in the path, query and
 * header values and passes them to the invoker. The outcome arrives only through the two listeners
 * passed in.
 */
public class WishlistApi {

  /**
   * Host prefix joined to every path below. It is read on each call, so setBasePath affects only
   * requests made after it.
   */
  String basePath = "https://www.shop.example";
  /**
   * Every method on this instance sends its request through this one invoker.
   */
  ApiInvoker apiInvoker = ApiInvoker.getInstance();

  /**
   * The header is stored on the invoker, not on this class, so it goes out with every later
   * request sent through that invoker. That includes requests made from other objects holding the
   * same invoker.
   */
  public void addHeader(String key, String value) {
    getInvoker().addDefaultHeader(key, value);
  }

  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public String getBasePath() {
    return basePath;
  }

  /**
   * wishlist add product
   * Api for  add product to wishlist
   * @param authorization value for the Authorization header
   * @param userLangCode value for the USER-LANG-CODE header
   * @param userCountry value for the USER-COUNTRY header
   * @param body request body
   * @param responseListener Asynchronous success callback with return type 
   * @param errorListener Asynchronous exception callback
   */
  public void addProductToWishList (String authorization, String userLangCode, String userCountry, AddProductToWishList body, final Response.Listener<BaseModel<AddedWishList>> responseListener, final Response.ErrorListener errorListener) {
      Object postBody = body;
      // verify the required parameter 'authorization' is set
      if (authorization == null) {
           new VolleyError("Missing the required parameter 'authorization' when calling addProductToWishList", new ApiException(400, "Missing the required parameter 'authorization' when calling addProductToWishList"));
      }
      
      // verify the required parameter 'USER_LANG_CODE' is set
      if (userLangCode == null) {
           new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling addProductToWishList", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling addProductToWishList"));
      }
      
      // verify the required parameter 'USER_COUNTRY' is set
      if (userCountry == null) {
           new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling addProductToWishList", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling addProductToWishList"));
      }
      
      // verify the required parameter 'body' is set
      if (body == null) {
           new VolleyError("Missing the required parameter 'body' when calling addProductToWishList", new ApiException(400, "Missing the required parameter 'body' when calling addProductToWishList"));
      }
      

      // create path and map variables
      String contentType = "application/json";
      // The path has no {format} placeholder, so this replacement leaves it as it is. The braces
      // are escaped because replaceAll treats its first argument as a regular expression.
      String localVarPath = "/api/profiles/addproductwishlist/".replaceAll("\\{format\\}","json");

      // query params
      List<Pair> queryParams = new ArrayList<Pair>();

      Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();

      
      
      // The three per-call headers go into a HashMap, so each name carries exactly one value for
      // this request.
      headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

      
      
      headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(userLangCode));

      
      
      headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(userCountry));

      
      if(contentType.startsWith("multipart/form-data")) {
        postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
      }

      // No named auth schemes are passed, so the Authorization value reaches the server only
      // through the header map filled above.
      String[] authNames = new String[] {  };

      try {
           // The anonymous TypeToken subclass keeps the full generic type BaseModel<AddedWishList>
           // at runtime. The invoker can then deserialize into it instead of an erased raw type.
           Type localVarReturnType = new TypeToken<BaseModel<AddedWishList>>(){}.getType();
           // Sent as a POST with the request body as JSON. Query and form lists stay empty for
           // this endpoint.
           apiInvoker.invokeAPI(basePath, localVarPath, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, localVarReturnType, new Response.Listener<Object>(){
                @Override
                public void onResponse(Object response) {
                    // This cast is unchecked because generics are erased. It matches only while
                    // the TypeToken above names the same type, and any mismatch surfaces later
                    // where the caller reads the model's fields.
                    responseListener.onResponse((BaseModel<AddedWishList>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
      } catch (ApiException ex) {
           // A failure raised while building or queuing the request is wrapped and given to
           // errorListener on the calling thread before this method returns. Callers therefore
           // handle every failure in one place.
           errorListener.onErrorResponse(new VolleyError(ex));
      }
  }
  /**
   * create wishlist
   * Api for  create wishlist
   * @param authorization value for the Authorization header
   * @param userLangCode value for the USER-LANG-CODE header
   * @param userCountry value for the USER-COUNTRY header
   * @param body request body
   * @param responseListener Asynchronous success callback with return type 
   * @param errorListener Asynchronous exception callback
   */
  public void createWishlist (String authorization, String userLangCode, String userCountry, CreateWishlistRequest body, final Response.Listener<BaseModel<UserWishListResponse>> responseListener, final Response.ErrorListener errorListener) {
      Object postBody = body;
      // verify the required parameter 'authorization' is set
      if (authorization == null) {
           new VolleyError("Missing the required parameter 'authorization' when calling createWishlist", new ApiException(400, "Missing the required parameter 'authorization' when calling createWishlist"));
      }
      
      // verify the required parameter 'USER_LANG_CODE' is set
      if (userLangCode == null) {
           new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling createWishlist", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling createWishlist"));
      }
      
      // verify the required parameter 'USER_COUNTRY' is set
      if (userCountry == null) {
           new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling createWishlist", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling createWishlist"));
      }
      
      // verify the required parameter 'body' is set
      if (body == null) {
           new VolleyError("Missing the required parameter 'body' when calling createWishlist", new ApiException(400, "Missing the required parameter 'body' when calling createWishlist"));
      }
      

      // create path and map variables
      String contentType = "application/json";
      // No {format} placeholder appears in this path, so the replacement has no effect.
      String localVarPath = "/api/profiles/createwishlist/".replaceAll("\\{format\\}","json");

      // query params
      List<Pair> queryParams = new ArrayList<Pair>();

      Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();

      
      
      headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

      
      
      headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(userLangCode));

      
      
      headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(userCountry));

      
      if(contentType.startsWith("multipart/form-data")) {
        postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
      }

      String[] authNames = new String[] {  };

      try {
           // Same response model as deleteWishlist and editWishlist, so one callback type serves
           // create, edit and delete.
           Type localVarReturnType = new TypeToken<BaseModel<UserWishListResponse>>(){}.getType();
           // Created through POST. editWishlist sends the same CreateWishlistRequest shape through
           // PATCH.
           apiInvoker.invokeAPI(basePath, localVarPath, "POST", queryParams, postBody, headerParams, formParams, contentType, authNames, localVarReturnType, new Response.Listener<Object>(){
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<UserWishListResponse>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
      } catch (ApiException ex) {
           // Synchronous failures from invokeAPI reach errorListener directly, wrapped in a
           // VolleyError.
           errorListener.onErrorResponse(new VolleyError(ex));
      }
  }
  /**
   * delete wishlist
   * Api for  delete wishlist
   * @param authorization value for the Authorization header
   * @param userLangCode value for the USER-LANG-CODE header
   * @param userCountry value for the USER-COUNTRY header
   * @param wishlistId id of the wishlist
   * @param responseListener Asynchronous success callback with return type 
   * @param errorListener Asynchronous exception callback
   */
  public void deleteWishlist (String authorization, String userLangCode, String userCountry, Integer wishlistId, final Response.Listener<BaseModel<UserWishListResponse>> responseListener, final Response.ErrorListener errorListener) {
      // No body is sent. The wishlist to delete is chosen only by the id in the path.
      Object postBody = null;
      // verify the required parameter 'authorization' is set
      if (authorization == null) {
           new VolleyError("Missing the required parameter 'authorization' when calling deleteWishlist", new ApiException(400, "Missing the required parameter 'authorization' when calling deleteWishlist"));
      }
      
      // verify the required parameter 'USER_LANG_CODE' is set
      if (userLangCode == null) {
           new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling deleteWishlist", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling deleteWishlist"));
      }
      
      // verify the required parameter 'USER_COUNTRY' is set
      if (userCountry == null) {
           new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling deleteWishlist", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling deleteWishlist"));
      }
      
      // verify the required parameter 'wishlistId' is set
      if (wishlistId == null) {
           new VolleyError("Missing the required parameter 'wishlistId' when calling deleteWishlist", new ApiException(400, "Missing the required parameter 'wishlistId' when calling deleteWishlist"));
      }
      

      // create path and map variables
      String contentType = "application/json";
      String localVarPath = "/api/profiles/deletewishlist/{wishlist_id}/".replaceAll("\\{format\\}","json");

      // The {wishlist_id} placeholder is replaced with the escaped id. For wishlistId 42 the path
      // becomes /api/profiles/deletewishlist/42/. The pattern is a regex, hence the escaped
      // braces.
      localVarPath = localVarPath.replaceAll("\\{" + "wishlist_id" + "\\}", apiInvoker.escapeString(wishlistId.toString()));

      // query params
      List<Pair> queryParams = new ArrayList<Pair>();

      Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();

      
      
      headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

      
      
      headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(userLangCode));

      
      
      headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(userCountry));

      
      if(contentType.startsWith("multipart/form-data")) {
        postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
      }

      String[] authNames = new String[] {  };

      try {
           Type localVarReturnType = new TypeToken<BaseModel<UserWishListResponse>>(){}.getType();
           // Deletion goes out as PATCH with a null body, not as DELETE. The server tells it apart
           // from editWishlist only by the path.
           apiInvoker.invokeAPI(basePath, localVarPath, "PATCH", queryParams, postBody, headerParams, formParams, contentType, authNames, localVarReturnType, new Response.Listener<Object>(){
                @Override
                public void onResponse(Object response) {
                    // Unchecked cast to the type named by the TypeToken above; the two must be
                    // kept in step.
                    responseListener.onResponse((BaseModel<UserWishListResponse>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
      } catch (ApiException ex) {
           // Wrapped so the caller sees the same error type as for network failures.
           errorListener.onErrorResponse(new VolleyError(ex));
      }
  }
  /**
   * edit wishlist
   * Api for  edit wishlist
   * @param authorization value for the Authorization header
   * @param userLangCode value for the USER-LANG-CODE header
   * @param userCountry value for the USER-COUNTRY header
   * @param wishlistId id of the wishlist
   * @param body request body
   * @param responseListener Asynchronous success callback with return type 
   * @param errorListener Asynchronous exception callback
   */
  public void editWishlist (String authorization, String userLangCode, String userCountry, Integer wishlistId, CreateWishlistRequest body, final Response.Listener<BaseModel<UserWishListResponse>> responseListener, final Response.ErrorListener errorListener) {
      // Unlike deleteWishlist, this PATCH carries a JSON body with the new wishlist data.
      Object postBody = body;
      // verify the required parameter 'authorization' is set
      if (authorization == null) {
           new VolleyError("Missing the required parameter 'authorization' when calling editWishlist", new ApiException(400, "Missing the required parameter 'authorization' when calling editWishlist"));
      }
      
      // verify the required parameter 'USER_LANG_CODE' is set
      if (userLangCode == null) {
           new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling editWishlist", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling editWishlist"));
      }
      
      // verify the required parameter 'USER_COUNTRY' is set
      if (userCountry == null) {
           new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling editWishlist", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling editWishlist"));
      }
      
      // verify the required parameter 'wishlistId' is set
      if (wishlistId == null) {
           new VolleyError("Missing the required parameter 'wishlistId' when calling editWishlist", new ApiException(400, "Missing the required parameter 'wishlistId' when calling editWishlist"));
      }
      
      // verify the required parameter 'body' is set
      if (body == null) {
           new VolleyError("Missing the required parameter 'body' when calling editWishlist", new ApiException(400, "Missing the required parameter 'body' when calling editWishlist"));
      }
      

      // create path and map variables
      String contentType = "application/json";
      String localVarPath = "/api/profiles/editwishlist/{wishlist_id}/".replaceAll("\\{format\\}","json");

      // For wishlistId 7 the path becomes /api/profiles/editwishlist/7/.
      localVarPath = localVarPath.replaceAll("\\{" + "wishlist_id" + "\\}", apiInvoker.escapeString(wishlistId.toString()));

      // query params
      List<Pair> queryParams = new ArrayList<Pair>();

      Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();

      
      
      headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

      
      
      headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(userLangCode));

      
      
      headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(userCountry));

      
      if(contentType.startsWith("multipart/form-data")) {
        postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
      }

      String[] authNames = new String[] {  };

      try {
           Type localVarReturnType = new TypeToken<BaseModel<UserWishListResponse>>(){}.getType();
           // PATCH to the edit path; the body is serialized as application/json.
           apiInvoker.invokeAPI(basePath, localVarPath, "PATCH", queryParams, postBody, headerParams, formParams, contentType, authNames, localVarReturnType, new Response.Listener<Object>(){
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<UserWishListResponse>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
      } catch (ApiException ex) {
           // Synchronous failures are reported through errorListener, not thrown.
           errorListener.onErrorResponse(new VolleyError(ex));
      }
  }
  /**
   * get wishilist products
   * Api for  get the wishlist product based on wishlist_id
   * @param authorization value for the Authorization header
   * @param userLangCode value for the USER-LANG-CODE header
   * @param userCountry value for the USER-COUNTRY header
   * @param wishlistId id of the wishlist
   * @param search search query parameter
   * @param page page query parameter
   * @param sort sort query parameter
   * @param responseListener Asynchronous success callback with return type 
   * @param errorListener Asynchronous exception callback
   */
  public void getProductsOfWishlist (String authorization, String userLangCode, String userCountry, Integer wishlistId, String search, Integer page, Integer sort, final Response.Listener<BaseModel<WishListProductResponse>> responseListener, final Response.ErrorListener errorListener) {
      // A GET carries no body; all inputs travel in the path, query string and headers.
      Object postBody = null;
      // verify the required parameter 'authorization' is set
      if (authorization == null) {
           new VolleyError("Missing the required parameter 'authorization' when calling getProductsOfWishlist", new ApiException(400, "Missing the required parameter 'authorization' when calling getProductsOfWishlist"));
      }
      
      // verify the required parameter 'USER_LANG_CODE' is set
      if (userLangCode == null) {
           new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getProductsOfWishlist", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getProductsOfWishlist"));
      }
      
      // verify the required parameter 'USER_COUNTRY' is set
      if (userCountry == null) {
           new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getProductsOfWishlist", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getProductsOfWishlist"));
      }
      
      // verify the required parameter 'wishlistId' is set
      if (wishlistId == null) {
           new VolleyError("Missing the required parameter 'wishlistId' when calling getProductsOfWishlist", new ApiException(400, "Missing the required parameter 'wishlistId' when calling getProductsOfWishlist"));
      }
      
      // verify the required parameter 'search' is set
      if (search == null) {
           new VolleyError("Missing the required parameter 'search' when calling getProductsOfWishlist", new ApiException(400, "Missing the required parameter 'search' when calling getProductsOfWishlist"));
      }
      
      // verify the required parameter 'page' is set
      if (page == null) {
           new VolleyError("Missing the required parameter 'page' when calling getProductsOfWishlist", new ApiException(400, "Missing the required parameter 'page' when calling getProductsOfWishlist"));
      }
      
      // verify the required parameter 'sort' is set
      if (sort == null) {
           new VolleyError("Missing the required parameter 'sort' when calling getProductsOfWishlist", new ApiException(400, "Missing the required parameter 'sort' when calling getProductsOfWishlist"));
      }
      

      // create path and map variables
      String contentType = "application/json";
      String localVarPath = "/api/profiles/getproductswishlist/{wishlist_id}/".replaceAll("\\{format\\}","json");

      // The id is escaped before it is placed into the path. For wishlistId 3 the path becomes
      // /api/profiles/getproductswishlist/3/.
      localVarPath = localVarPath.replaceAll("\\{" + "wishlist_id" + "\\}", apiInvoker.escapeString(wishlistId.toString()));

      // query params
      List<Pair> queryParams = new ArrayList<Pair>();

      Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();

      // Query pairs are appended in the order search, page, sort. An empty collection format means
      // each value becomes a single name=value pair.
      queryParams.addAll(ApiInvoker.parameterToPairs("", "search", search));
      // page and sort are Integers and are turned into their string form when the pairs are built.
      queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));
      queryParams.addAll(ApiInvoker.parameterToPairs("", "sort", sort));

      
      headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

      
      
      headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(userLangCode));

      
      
      headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(userCountry));

      
      if(contentType.startsWith("multipart/form-data")) {
        postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
      }

      String[] authNames = new String[] {  };

      try {
           // This endpoint answers with a product listing model, not the wishlist model the other
           // read methods use.
           Type localVarReturnType = new TypeToken<BaseModel<WishListProductResponse>>(){}.getType();
           // GET with the query list built above; formParams stays empty.
           apiInvoker.invokeAPI(basePath, localVarPath, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, localVarReturnType, new Response.Listener<Object>(){
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<WishListProductResponse>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
      } catch (ApiException ex) {
           errorListener.onErrorResponse(new VolleyError(ex));
      }
  }
  /**
   * get wishlist
   * Api for  get the wishlist based on the user that is login
   * @param authorization value for the Authorization header
   * @param userLangCode value for the USER-LANG-CODE header
   * @param userCountry value for the USER-COUNTRY header
   * @param responseListener Asynchronous success callback with return type 
   * @param errorListener Asynchronous exception callback
   */
  public void getUserWishlist (String authorization, String userLangCode, String userCountry, final Response.Listener<BaseModel<List<UserWishListResponse>>> responseListener, final Response.ErrorListener errorListener) {
      // No path or query inputs. The wishlists returned depend only on the headers, so
      // Authorization decides whose lists come back.
      Object postBody = null;
      // verify the required parameter 'authorization' is set
      if (authorization == null) {
           new VolleyError("Missing the required parameter 'authorization' when calling getUserWishlist", new ApiException(400, "Missing the required parameter 'authorization' when calling getUserWishlist"));
      }
      
      // verify the required parameter 'USER_LANG_CODE' is set
      if (userLangCode == null) {
           new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getUserWishlist", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getUserWishlist"));
      }
      
      // verify the required parameter 'USER_COUNTRY' is set
      if (userCountry == null) {
           new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getUserWishlist", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getUserWishlist"));
      }
      

      // create path and map variables
      String contentType = "application/json";
      // Fixed path with no placeholders, so the replacement has no effect.
      String localVarPath = "/api/profiles/getwishlist/".replaceAll("\\{format\\}","json");

      // query params
      List<Pair> queryParams = new ArrayList<Pair>();

      Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();

      
      
      headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

      
      
      headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(userLangCode));

      
      
      headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(userCountry));

      
      if(contentType.startsWith("multipart/form-data")) {
        postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
      }

      String[] authNames = new String[] {  };

      try {
           // The response is a list wrapped in BaseModel. The TypeToken has to name
           // List<UserWishListResponse> so each element is deserialized as that model.
           Type localVarReturnType = new TypeToken<BaseModel<List<UserWishListResponse>>>(){}.getType();
           apiInvoker.invokeAPI(basePath, localVarPath, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, localVarReturnType, new Response.Listener<Object>(){
                @Override
                public void onResponse(Object response) {
                    // The unchecked cast has to match the TypeToken above, including the List
                    // wrapper.
                    responseListener.onResponse((BaseModel<List<UserWishListResponse>>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
      } catch (ApiException ex) {
           errorListener.onErrorResponse(new VolleyError(ex));
      }
  }
  /**
   * get wishlist for product
   * Api for check the wishlist products
   * @param authorization value for the Authorization header
   * @param userLangCode value for the USER-LANG-CODE header
   * @param userCountry value for the USER-COUNTRY header
   * @param productId id of the product
   * @param boardId board_id query parameter
   * @param tagged tagged query parameter
   * @param responseListener Asynchronous success callback with return type 
   * @param errorListener Asynchronous exception callback
   */
  public void getWishlistForProduct (String authorization, String userLangCode, String userCountry, Integer productId, Integer boardId, Integer tagged, final Response.Listener<BaseModel<List<UserWishListResponse>>> responseListener, final Response.ErrorListener errorListener) {
      // Checks which wishlists hold a given product. The product goes in the path, while board_id
      // and tagged go in the query string.
      Object postBody = null;
      // verify the required parameter 'authorization' is set
      if (authorization == null) {
           new VolleyError("Missing the required parameter 'authorization' when calling getWishlistForProduct", new ApiException(400, "Missing the required parameter 'authorization' when calling getWishlistForProduct"));
      }
      
      // verify the required parameter 'USER_LANG_CODE' is set
      if (userLangCode == null) {
           new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getWishlistForProduct", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getWishlistForProduct"));
      }
      
      // verify the required parameter 'USER_COUNTRY' is set
      if (userCountry == null) {
           new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getWishlistForProduct", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getWishlistForProduct"));
      }
      
      // verify the required parameter 'productId' is set
      if (productId == null) {
           new VolleyError("Missing the required parameter 'productId' when calling getWishlistForProduct", new ApiException(400, "Missing the required parameter 'productId' when calling getWishlistForProduct"));
      }
      
      // verify the required parameter 'boardId' is set
      if (boardId == null) {
           new VolleyError("Missing the required parameter 'boardId' when calling getWishlistForProduct", new ApiException(400, "Missing the required parameter 'boardId' when calling getWishlistForProduct"));
      }
      
      // verify the required parameter 'tagged' is set
      if (tagged == null) {
           new VolleyError("Missing the required parameter 'tagged' when calling getWishlistForProduct", new ApiException(400, "Missing the required parameter 'tagged' when calling getWishlistForProduct"));
      }
      

      // create path and map variables
      String contentType = "application/json";
      String localVarPath = "/api/profiles/getwishlistproductcheck/{product_id}/".replaceAll("\\{format\\}","json");

      // For productId 15 the path becomes /api/profiles/getwishlistproductcheck/15/.
      localVarPath = localVarPath.replaceAll("\\{" + "product_id" + "\\}", apiInvoker.escapeString(productId.toString()));

      // query params
      List<Pair> queryParams = new ArrayList<Pair>();

      Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();

      // board_id is sent before tagged; both use the snake_case names the server reads, not the
      // Java parameter names.
      queryParams.addAll(ApiInvoker.parameterToPairs("", "board_id", boardId));
      queryParams.addAll(ApiInvoker.parameterToPairs("", "tagged", tagged));

      
      headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

      
      
      headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(userLangCode));

      
      
      headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(userCountry));

      
      if(contentType.startsWith("multipart/form-data")) {
        postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
      }

      String[] authNames = new String[] {  };

      try {
           // Same list-of-wishlists shape as getUserWishlist, so one handler type can serve both.
           Type localVarReturnType = new TypeToken<BaseModel<List<UserWishListResponse>>>(){}.getType();
           apiInvoker.invokeAPI(basePath, localVarPath, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, localVarReturnType, new Response.Listener<Object>(){
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<List<UserWishListResponse>>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
      } catch (ApiException ex) {
           // Synchronous failures go to errorListener, wrapped in a VolleyError.
           errorListener.onErrorResponse(new VolleyError(ex));
      }
  }
  /**
   * remove wishilist product
   * Api for remove the wishlist product based on wishlist_id & product_id
   * @param authorization value for the Authorization header
   * @param userLangCode value for the USER-LANG-CODE header
   * @param userCountry value for the USER-COUNTRY header
   * @param wishlist wishlist query parameter
   * @param product product query parameter
   * @param taggedType tagged_type query parameter
   * @param tagged tagged query parameter
   * @param boardId board_id query parameter
   * @param responseListener Asynchronous success callback with return type 
   * @param errorListener Asynchronous exception callback
   */
  public void removeProductWishList (String authorization, String userLangCode, String userCountry, Integer wishlist, Integer product, Integer taggedType, Integer tagged, Integer boardId, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
      // No body is sent. The product to remove is identified only by query parameters.
      Object postBody = null;
      // verify the required parameter 'authorization' is set
      if (authorization == null) {
           new VolleyError("Missing the required parameter 'authorization' when calling removeProductWishList", new ApiException(400, "Missing the required parameter 'authorization' when calling removeProductWishList"));
      }
      
      // verify the required parameter 'USER_LANG_CODE' is set
      if (userLangCode == null) {
           new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling removeProductWishList", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling removeProductWishList"));
      }
      
      // verify the required parameter 'USER_COUNTRY' is set
      if (userCountry == null) {
           new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling removeProductWishList", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling removeProductWishList"));
      }
      
      // verify the required parameter 'wishlist' is set
      if (wishlist == null) {
           new VolleyError("Missing the required parameter 'wishlist' when calling removeProductWishList", new ApiException(400, "Missing the required parameter 'wishlist' when calling removeProductWishList"));
      }
      
      // verify the required parameter 'product' is set
      if (product == null) {
           new VolleyError("Missing the required parameter 'product' when calling removeProductWishList", new ApiException(400, "Missing the required parameter 'product' when calling removeProductWishList"));
      }
      
      // verify the required parameter 'taggedType' is set
      if (taggedType == null) {
           new VolleyError("Missing the required parameter 'taggedType' when calling removeProductWishList", new ApiException(400, "Missing the required parameter 'taggedType' when calling removeProductWishList"));
      }
      
      // verify the required parameter 'tagged' is set
      if (tagged == null) {
           new VolleyError("Missing the required parameter 'tagged' when calling removeProductWishList", new ApiException(400, "Missing the required parameter 'tagged' when calling removeProductWishList"));
      }
      
      // verify the required parameter 'boardId' is set
      if (boardId == null) {
           new VolleyError("Missing the required parameter 'boardId' when calling removeProductWishList", new ApiException(400, "Missing the required parameter 'boardId' when calling removeProductWishList"));
      }
      

      // create path and map variables
      String contentType = "application/json";
      // Fixed path; the item to remove is named only in the query string, not in the path.
      String localVarPath = "/api/profiles/removeproductwishlist/".replaceAll("\\{format\\}","json");

      // query params
      List<Pair> queryParams = new ArrayList<Pair>();

      Map<String, String> headerParams = new HashMap<String, String>();
      Map<String, String> formParams = new HashMap<String, String>();

      // Five pairs are appended in the order wishlist, product, tagged_type, tagged, board_id.
      // taggedType is sent under the snake_case name tagged_type.
      queryParams.addAll(ApiInvoker.parameterToPairs("", "wishlist", wishlist));
      queryParams.addAll(ApiInvoker.parameterToPairs("", "product", product));
      queryParams.addAll(ApiInvoker.parameterToPairs("", "tagged_type", taggedType));
      queryParams.addAll(ApiInvoker.parameterToPairs("", "tagged", tagged));
      queryParams.addAll(ApiInvoker.parameterToPairs("", "board_id", boardId));

      
      headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));

      
      
      headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(userLangCode));

      
      
      headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(userCountry));

      
      if(contentType.startsWith("multipart/form-data")) {
        postBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
      }

      String[] authNames = new String[] {  };

      try {
           // The success payload is a BaseModel wrapping a plain String, not a wishlist model.
           Type localVarReturnType = new TypeToken<BaseModel<String>>(){}.getType();
           // Sent as DELETE with the query string. The postBody is null, so no request body is
           // sent.
           apiInvoker.invokeAPI(basePath, localVarPath, "DELETE", queryParams, postBody, headerParams, formParams, contentType, authNames, localVarReturnType, new Response.Listener<Object>(){
                @Override
                public void onResponse(Object response) {
                    // Unchecked cast to BaseModel<String>, matching the TypeToken above.
                    responseListener.onResponse((BaseModel<String>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorListener.onErrorResponse(error);
                }
            });
      } catch (ApiException ex) {
           // Synchronous failures from invokeAPI are handed to errorListener rather than thrown to
           // the caller.
           errorListener.onErrorResponse(new VolleyError(ex));
      }
  }
}
