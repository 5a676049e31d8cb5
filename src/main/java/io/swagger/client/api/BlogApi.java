package io.swagger.client.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.BaseModel;
import io.swagger.client.Pair;
import io.swagger.client.model.AddCommentRequest;
import io.swagger.client.model.Blog;
import io.swagger.client.model.BlogComment;
import io.swagger.client.model.BlogCommentList;
import io.swagger.client.model.BlogDetail;
import io.swagger.client.model.BlogLikerList;
import io.swagger.client.model.DeleteCommentRequest;
import io.swagger.client.model.LikeBlogRequest;
import io.swagger.client.model.SearchBlogList;
import io.swagger.client.request.multipart.MultiPartBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the blog endpoints. Each method builds a path, query pairs and headers, then hands
 * the request to the shared ApiInvoker and reports back asynchronously through the given
 * listeners.
 */
public class BlogApi {
    /**
     * Default server root, passed to invokeAPI on every call together with a path that starts with
     * "/".
     */
    String basePath = "https://www.service.example";
    /**
     * All requests from this class go through this invoker, obtained from
     * ApiInvoker.getInstance().
     */
    ApiInvoker apiInvoker = ApiInvoker.getInstance();

    /**
     * The header is stored on the invoker, not on this object, so it applies to every request sent
     * through that invoker, not only blog requests.
     */
    public void addHeader(String key, String value) {
        getInvoker().addDefaultHeader(key, value);
    }

    public ApiInvoker getInvoker() {
        return apiInvoker;
    }

    /**
     * basePath is read when each request is built, so a change affects only calls made afterwards.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    /**
     * Add comment to blog
     *
     * @param authorization Authorization Token
     * @param USER_LANG_CODE Request Item Language Code
     * @param USER_COUNTRY Country Code
     * @param responseListener Asynchronous response callback handler for the result of the request
     * @param errorListener Asynchronous error callback handler for the result of the request
     */
    public void addCommentToBlog(String authorization, String USER_LANG_CODE, String USER_COUNTRY, AddCommentRequest body, final Response.Listener<BaseModel<BlogComment>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            new VolleyError("Missing the required parameter 'authorization' when calling addCommentToBlog", new ApiException(400, "Missing the required parameter 'authorization' when calling addCommentToBlog"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling addCommentToBlog", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling addCommentToBlog"));
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling addCommentToBlog", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling addCommentToBlog"));
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            new VolleyError("Missing the required parameter 'body' when calling addCommentToBlog", new ApiException(400, "Missing the required parameter 'body' when calling addCommentToBlog"));
        }
        
        // create path and map variables
        String path = "/api/blog/add-comment/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        
        // These three headers go on every request in this class; the header names use hyphens
        // where the Java parameters use underscores.
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        String[] contentTypes = {
            "application/json"
        };
        // contentTypes holds one entry, so contentType is always "application/json" here and the
        // fallback after the colon is not reached.
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        Object httpBody;
        if (contentType.startsWith("multipart/form-data")) {
            MultiPartBody multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
            httpBody = multiPartBody;
        } else {
            // body params
            httpBody = body;
        }

        // No named auth scheme is listed; credentials reach the server only through the
        // Authorization header set above.
        String[] authNames = new String[] {  };
        try {
            // The anonymous TypeToken subclass keeps the full generic type BaseModel<BlogComment>
            // at runtime, which erasure would otherwise drop; the invoker needs it to decode the
            // response into the right model.
            Type localVarType = new TypeToken<BaseModel<BlogComment>>(){}.getType();
            // invokeAPI returns before the server answers; results arrive later through exactly
            // one of the two listeners below, so nothing after this call may rely on the response.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, httpBody, headerParams, formParams, contentType, authNames, localVarType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    // This unchecked cast holds only because the invoker decoded the response with
                    // localVarType above; if the two ever name different types, the failure is a
                    // ClassCastException inside the callback, not at compile time.
                    responseListener.onResponse((BaseModel<BlogComment>) response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley errors are passed on unchanged, so callers can inspect the original
                    // VolleyError and its network response.
                    errorListener.onErrorResponse(error);
                }
            });
        } catch (ApiException ex) {
            // An ApiException thrown while starting the request is wrapped and sent to the error
            // listener, so callers get every failure through errorListener rather than as a thrown
            // exception.
            errorListener.onErrorResponse(new VolleyError(ex));
        }
    }

    /**
     * Blog detail
     *
     * @param authorization Authorization Token
     * @param USER_LANG_CODE Request Item Language Code
     * @param USER_COUNTRY Country Code
     * @param responseListener Asynchronous response callback handler for the result of the request
     * @param errorListener Asynchronous error callback handler for the result of the request
     */
    public void blogDetail(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String blogSlug, final Response.Listener<BaseModel<BlogDetail>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            new VolleyError("Missing the required parameter 'authorization' when calling blogDetail", new ApiException(400, "Missing the required parameter 'authorization' when calling blogDetail"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling blogDetail", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling blogDetail"));
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling blogDetail", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling blogDetail"));
        }
        
        // verify the required parameter 'blogSlug' is set
        if (blogSlug == null) {
            errorListener.onErrorResponse(new VolleyError("Missing the required parameter 'blogSlug' when calling blogDetail", new ApiException(400, "Missing the required parameter 'blogSlug' when calling blogDetail")));
            return;
        }
        
        // create path and map variables
        String path = "/api/blog/blog-details/{blogSlug}/".replaceAll("\\{format\\}","json").replaceAll("\\{" + "blogSlug" + "\\}", apiInvoker.escapeString(blogSlug.toString()));
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        // blogDetail is a GET, so no body is sent and httpBody stays null.
        Object httpBody;
        if (contentType.startsWith("multipart/form-data")) {
            MultiPartBody multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
            httpBody = multiPartBody;
        } else {
            // body params
            httpBody = null;
        }

        String[] authNames = new String[] {  };
        try {
            Type localVarType = new TypeToken<BaseModel<BlogDetail>>(){}.getType();
            // The reply is decoded as BaseModel<BlogDetail>; the slug travels only in the path,
            // never in the query or body.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, httpBody, headerParams, formParams, contentType, authNames, localVarType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<BlogDetail>) response);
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
     * Delete blog comment
     *
     * @param authorization Authorization Token
     * @param USER_LANG_CODE Request Item Language Code
     * @param USER_COUNTRY Country Code
     * @param responseListener Asynchronous response callback handler for the result of the request
     * @param errorListener Asynchronous error callback handler for the result of the request
     */
    public void deleteComment(String authorization, String USER_LANG_CODE, String USER_COUNTRY, DeleteCommentRequest body, final Response.Listener<BaseModel<String>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            new VolleyError("Missing the required parameter 'authorization' when calling deleteComment", new ApiException(400, "Missing the required parameter 'authorization' when calling deleteComment"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling deleteComment", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling deleteComment"));
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling deleteComment", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling deleteComment"));
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            new VolleyError("Missing the required parameter 'body' when calling deleteComment", new ApiException(400, "Missing the required parameter 'body' when calling deleteComment"));
        }
        
        // create path and map variables
        String path = "/api/blog/delete-comment/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        Object httpBody;
        if (contentType.startsWith("multipart/form-data")) {
            MultiPartBody multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
            httpBody = multiPartBody;
        } else {
            // body params
            httpBody = body;
        }

        String[] authNames = new String[] {  };
        try {
            Type localVarType = new TypeToken<BaseModel<String>>(){}.getType();
            // Deleting a comment uses PUT, not DELETE, and the DeleteCommentRequest body
            // identifies what to remove. The reply is a BaseModel wrapping a plain String.
            apiInvoker.invokeAPI(basePath, path, "PUT", queryParams, httpBody, headerParams, formParams, contentType, authNames, localVarType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<String>) response);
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
     * blog likes list
     *
     * @param authorization Authorization Token
     * @param USER_LANG_CODE Request Item Language Code
     * @param USER_COUNTRY Country Code
     * @param blogId Blog Id 
     * @param page Page Number 
     * @param responseListener Asynchronous response callback handler for the result of the request
     * @param errorListener Asynchronous error callback handler for the result of the request
     */
    public void getBlogLikes(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer blogId, Integer page, final Response.Listener<BaseModel<BlogLikerList>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            new VolleyError("Missing the required parameter 'authorization' when calling getBlogLikes", new ApiException(400, "Missing the required parameter 'authorization' when calling getBlogLikes"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getBlogLikes", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getBlogLikes"));
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getBlogLikes", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getBlogLikes"));
        }
        
        // verify the required parameter 'blogId' is set
        if (blogId == null) {
            new VolleyError("Missing the required parameter 'blogId' when calling getBlogLikes", new ApiException(400, "Missing the required parameter 'blogId' when calling getBlogLikes"));
        }
        
        // verify the required parameter 'page' is set
        if (page == null) {
            new VolleyError("Missing the required parameter 'page' when calling getBlogLikes", new ApiException(400, "Missing the required parameter 'page' when calling getBlogLikes"));
        } 
        // create path and map variables
        String path = "/api/blog/get-total-likes/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        // The query names are blog_id and page, not the Java parameter names; the server matches
        // on these strings, and the path itself carries no placeholder.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "blog_id", blogId));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        Object httpBody;
        if (contentType.startsWith("multipart/form-data")) {
            MultiPartBody multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
            httpBody = multiPartBody;
        } else {
            // body params
            httpBody = null;
        }

        String[] authNames = new String[] {  };
        try {
            Type localVarType = new TypeToken<BaseModel<BlogLikerList>>(){}.getType();
            // Paged like list for one blog; asking for another page means a new call with a
            // different page value.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, httpBody, headerParams, formParams, contentType, authNames, localVarType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<BlogLikerList>) response);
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
     * get comments of blog
     *
     * @param authorization Authorization Token
     * @param USER_LANG_CODE Request Item Language Code
     * @param USER_COUNTRY Country Code
     * @param blogId Blog Id 
     * @param responseListener Asynchronous response callback handler for the result of the request
     * @param errorListener Asynchronous error callback handler for the result of the request
     */
    public void getComments(String authorization, String USER_LANG_CODE, String USER_COUNTRY, Integer blogId, Integer id, final Response.Listener<BaseModel<BlogCommentList>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            new VolleyError("Missing the required parameter 'authorization' when calling getComments", new ApiException(400, "Missing the required parameter 'authorization' when calling getComments"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling getComments", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling getComments"));
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling getComments", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling getComments"));
        }
        
        // verify the required parameter 'blogId' is set
        if (blogId == null) {
            new VolleyError("Missing the required parameter 'blogId' when calling getComments", new ApiException(400, "Missing the required parameter 'blogId' when calling getComments"));
        }
        
        // verify the required parameter 'id' is set
        if (id == null) {
            new VolleyError("Missing the required parameter 'id' when calling getComments", new ApiException(400, "Missing the required parameter 'id' when calling getComments"));
        } 
        // create path and map variables
        String path = "/api/blog/get-comments/{blogId}/".replaceAll("\\{format\\}","json").replaceAll("\\{" + "blogId" + "\\}", apiInvoker.escapeString(blogId.toString()));
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        queryParams.addAll(ApiInvoker.parameterToPairs("", "id", id));

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        Object httpBody;
        if (contentType.startsWith("multipart/form-data")) {
            MultiPartBody multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
            httpBody = multiPartBody;
        } else {
            // body params
            httpBody = null;
        }

        String[] authNames = new String[] {  };
        try {
            // Decoding target for the comment list; it must match the cast in onResponse below.
            Type localVarType = new TypeToken<BaseModel<BlogCommentList>>(){}.getType();
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, httpBody, headerParams, formParams, contentType, authNames, localVarType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<BlogCommentList>) response);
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
     * Like and unlike blog
     *
     * @param authorization Authorization Token
     * @param USER_LANG_CODE Request Item Language Code
     * @param USER_COUNTRY Country Code
     * @param responseListener Asynchronous response callback handler for the result of the request
     * @param errorListener Asynchronous error callback handler for the result of the request
     */
    public void likeBlog(String authorization, String USER_LANG_CODE, String USER_COUNTRY, LikeBlogRequest body, final Response.Listener<BaseModel<Blog>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            new VolleyError("Missing the required parameter 'authorization' when calling likeBlog", new ApiException(400, "Missing the required parameter 'authorization' when calling likeBlog"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling likeBlog", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling likeBlog"));
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling likeBlog", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling likeBlog"));
        }
        
        // verify the required parameter 'body' is set
        if (body == null) {
            new VolleyError("Missing the required parameter 'body' when calling likeBlog", new ApiException(400, "Missing the required parameter 'body' when calling likeBlog"));
        }
        
        // create path and map variables
        String path = "/api/blog/like-unlike-blog/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        
        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        Object httpBody;
        if (contentType.startsWith("multipart/form-data")) {
            MultiPartBody multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
            httpBody = multiPartBody;
        } else {
            // body params
            httpBody = body;
        }

        String[] authNames = new String[] {  };
        try {
            Type localVarType = new TypeToken<BaseModel<Blog>>(){}.getType();
            // One POST endpoint serves both like and unlike; the LikeBlogRequest body decides
            // which, and the updated Blog comes back.
            apiInvoker.invokeAPI(basePath, path, "POST", queryParams, httpBody, headerParams, formParams, contentType, authNames, localVarType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<Blog>) response);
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
     * Search blog
     *
     * @param authorization Authorization Token
     * @param USER_LANG_CODE Request Item Language Code
     * @param USER_COUNTRY Country Code
     * @param search Search string 
     * @param page Page Number 
     * @param responseListener Asynchronous response callback handler for the result of the request
     * @param errorListener Asynchronous error callback handler for the result of the request
     */
    public void searchBlog(String authorization, String USER_LANG_CODE, String USER_COUNTRY, String search, Integer page, final Response.Listener<BaseModel<SearchBlogList>> responseListener, final Response.ErrorListener errorListener) {
        
        // verify the required parameter 'authorization' is set
        if (authorization == null) {
            new VolleyError("Missing the required parameter 'authorization' when calling searchBlog", new ApiException(400, "Missing the required parameter 'authorization' when calling searchBlog"));
        }
        
        // verify the required parameter 'USER_LANG_CODE' is set
        if (USER_LANG_CODE == null) {
            new VolleyError("Missing the required parameter 'USER_LANG_CODE' when calling searchBlog", new ApiException(400, "Missing the required parameter 'USER_LANG_CODE' when calling searchBlog"));
        }
        
        // verify the required parameter 'USER_COUNTRY' is set
        if (USER_COUNTRY == null) {
            new VolleyError("Missing the required parameter 'USER_COUNTRY' when calling searchBlog", new ApiException(400, "Missing the required parameter 'USER_COUNTRY' when calling searchBlog"));
        }
        
        // verify the required parameter 'search' is set
        if (search == null) {
            new VolleyError("Missing the required parameter 'search' when calling searchBlog", new ApiException(400, "Missing the required parameter 'search' when calling searchBlog"));
        }
        
        // verify the required parameter 'page' is set
        if (page == null) {
            new VolleyError("Missing the required parameter 'page' when calling searchBlog", new ApiException(400, "Missing the required parameter 'page' when calling searchBlog"));
        } 
        // create path and map variables
        String path = "/api/blog/getallblogs/".replaceAll("\\{format\\}","json");
        
        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // header params
        Map<String, String> headerParams = new HashMap<String, String>();
        // form params
        Map<String, String> formParams = new HashMap<String, String>();

        // The search text and page travel as query parameters on the getallblogs path, so a GET
        // with no body is enough.
        queryParams.addAll(ApiInvoker.parameterToPairs("", "search", search));
        queryParams.addAll(ApiInvoker.parameterToPairs("", "page", page));

        headerParams.put("Authorization", ApiInvoker.parameterToString(authorization));
        headerParams.put("USER-LANG-CODE", ApiInvoker.parameterToString(USER_LANG_CODE));
        headerParams.put("USER-COUNTRY", ApiInvoker.parameterToString(USER_COUNTRY));

        String[] contentTypes = {
            "application/json"
        };
        String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

        Object httpBody;
        if (contentType.startsWith("multipart/form-data")) {
            MultiPartBody multiPartBody = new MultiPartBody.Builder().setType(MultiPartBody.FORM).build();
            httpBody = multiPartBody;
        } else {
            // body params
            httpBody = null;
        }

        String[] authNames = new String[] {  };
        try {
            Type localVarType = new TypeToken<BaseModel<SearchBlogList>>(){}.getType();
            // The reply is decoded as BaseModel<SearchBlogList>, matching the cast in onResponse
            // below.
            apiInvoker.invokeAPI(basePath, path, "GET", queryParams, httpBody, headerParams, formParams, contentType, authNames, localVarType, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    responseListener.onResponse((BaseModel<SearchBlogList>) response);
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
}
