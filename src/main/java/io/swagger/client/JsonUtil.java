/*
 * Converts between JSON text and the model types in io.swagger.client.model through one shared
 * Gson configuration. A static initializer sets up a public GsonBuilder that writes null fields
 * and uses a fixed date pattern, and each serialize or deserialize call builds a fresh Gson from
 * it. To deserialize, the caller passes a Class. Its simple name goes through one of two parallel
 * if-else chains, one giving List of that model and one giving the model itself, and the resulting
 * Type is handed to Gson. A name that matches no branch falls back to Object, so the JSON is still
 * parsed, but into Gson's generic maps, lists and boxed values.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.AccountDetailRequest;
import io.swagger.client.model.AddBoardAvailable;
import io.swagger.client.model.AddCommentRequest;
import io.swagger.client.model.AddProductBoard;
import io.swagger.client.model.AddProductToBoard;
import io.swagger.client.model.AddProductToWishList;
import io.swagger.client.model.AddVideoPoduct;
import io.swagger.client.model.AddVideoRequest;
import io.swagger.client.model.AddedBoards;
import io.swagger.client.model.AddedWishList;
import io.swagger.client.model.AnalyticsDataResponse;
import io.swagger.client.model.AnalyticsResponse;
import io.swagger.client.model.AppVersion;
import io.swagger.client.model.AuthClient;
import io.swagger.client.model.Bank;
import io.swagger.client.model.Blog;
import io.swagger.client.model.BlogAnalytics;
import io.swagger.client.model.BlogComment;
import io.swagger.client.model.BlogCommentList;
import io.swagger.client.model.BlogDetail;
import io.swagger.client.model.BlogItem;
import io.swagger.client.model.BlogLiker;
import io.swagger.client.model.BlogLikerList;
import io.swagger.client.model.Board;
import io.swagger.client.model.BoardAnalytics;
import io.swagger.client.model.BoardCount;
import io.swagger.client.model.BoardDetailCopy;
import io.swagger.client.model.BoardInfoToActDeact;
import io.swagger.client.model.BoardItemList;
import io.swagger.client.model.BoardItemListElement;
import io.swagger.client.model.BoardRequest;
import io.swagger.client.model.BoardSuggestion;
import io.swagger.client.model.BoardSuggestionList;
import io.swagger.client.model.Brand;
import io.swagger.client.model.BroadcastMessageRequest;
import io.swagger.client.model.ChangePasswordRequest;
import io.swagger.client.model.CheckUserTokenRequest;
import io.swagger.client.model.ContactFormInfo;
import io.swagger.client.model.CorporateDataRequest;
import io.swagger.client.model.Countries;
import io.swagger.client.model.CreateWishlistRequest;
import io.swagger.client.model.CurrentCountry;
import io.swagger.client.model.DeleteBoardItemRequest;
import io.swagger.client.model.DeleteCommentRequest;
import io.swagger.client.model.EarnedProduct;
import io.swagger.client.model.EarnedProductData;
import io.swagger.client.model.EarningData;
import io.swagger.client.model.EarningDataItem;
import io.swagger.client.model.EditVideoDetailResponse;
import io.swagger.client.model.FeaturedBoard;
import io.swagger.client.model.FeedDetail;
import io.swagger.client.model.FeedItem;
import io.swagger.client.model.FeedList;
import io.swagger.client.model.FeedProduct;
import io.swagger.client.model.FeedVideo;
import io.swagger.client.model.FilterResponse;
import io.swagger.client.model.FilterValuesResponse;
import io.swagger.client.model.FollowersCount;
import io.swagger.client.model.FrameImage;
import io.swagger.client.model.Interests;
import io.swagger.client.model.ItemCount;
import io.swagger.client.model.Language;
import io.swagger.client.model.LanguageCollection;
import io.swagger.client.model.LanguageKeyValue;
import io.swagger.client.model.LikeBlogRequest;
import io.swagger.client.model.MessageList;
import io.swagger.client.model.MessageListElement;
import io.swagger.client.model.MoveBoard;
import io.swagger.client.model.Notification;
import io.swagger.client.model.NotificationCount;
import io.swagger.client.model.NotificationList;
import io.swagger.client.model.NotificationRequest;
import io.swagger.client.model.Owner;
import io.swagger.client.model.PersonalNiceIdRequest;
import io.swagger.client.model.ProductAnalytics;
import io.swagger.client.model.ProductDetail;
import io.swagger.client.model.ProductImage;
import io.swagger.client.model.ProductInfoToDelete;
import io.swagger.client.model.ProductLikeDislikeRequest;
import io.swagger.client.model.ProductList;
import io.swagger.client.model.ProfileAnalytics;
import io.swagger.client.model.ReportBoardRequest;
import io.swagger.client.model.ReportVideoRequest;
import io.swagger.client.model.SearchBlogList;
import io.swagger.client.model.SearchProductResponse;
import io.swagger.client.model.SearchUserList;
import io.swagger.client.model.SearchUserResponse;
import io.swagger.client.model.SetFeaturedVideo;
import io.swagger.client.model.SetFollowRequest;
import io.swagger.client.model.SetUserBio;
import io.swagger.client.model.ShareBoardRequest;
import io.swagger.client.model.SignOut;
import io.swagger.client.model.SignupUser;
import io.swagger.client.model.Social;
import io.swagger.client.model.SubscribeRequest;
import io.swagger.client.model.TagInfo;
import io.swagger.client.model.TagVideoPoduct;
import io.swagger.client.model.TaggedProductsDatewise;
import io.swagger.client.model.TaggedVideoList;
import io.swagger.client.model.TaggedVideoValue;
import io.swagger.client.model.TaggedVideos;
import io.swagger.client.model.UpdateUserInterests;
import io.swagger.client.model.UpgradeMemberShipRequest;
import io.swagger.client.model.User;
import io.swagger.client.model.UserBoard;
import io.swagger.client.model.UserBoardForProduct;
import io.swagger.client.model.UserBoardsList;
import io.swagger.client.model.UserFollower;
import io.swagger.client.model.UserFollowerList;
import io.swagger.client.model.UserInfoUpdateRequest;
import io.swagger.client.model.UserProfile;
import io.swagger.client.model.UserPurchasesResponse;
import io.swagger.client.model.UserSuggestionList;
import io.swagger.client.model.UserVideo;
import io.swagger.client.model.UserVideoList;
import io.swagger.client.model.UserVideoListElement;
import io.swagger.client.model.UserWishListResponse;
import io.swagger.client.model.VersionOfApp;
import io.swagger.client.model.VideoAnalytics;
import io.swagger.client.model.VideoDetailEditRequest;
import io.swagger.client.model.VideoDetailResponse;
import io.swagger.client.model.VideoFrameRequest;
import io.swagger.client.model.VideoFrameResponce;
import io.swagger.client.model.VideoUserBoard;
import io.swagger.client.model.VideoViewPatchData;
import io.swagger.client.model.VideosTaggedProductResponse;
import io.swagger.client.model.WishListProduct;
import io.swagger.client.model.WishListProductResponse;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Has only static members and no instance state. The one piece of shared state is the builder
 * field below, which each Gson made here reads when it is created.
 */
public class JsonUtil {
    /**
     * Public and non-final, so any code may reconfigure or replace it. Because getGson reads it on
     * each call, such a change affects later serialize and deserialize calls across the program,
     * not just code in this class.
     */
    public static GsonBuilder gsonBuilder;

    static{
        // Runs once during class initialization, before any static method here can be entered.
        // getGson therefore finds a configured builder unless other code later assigns this field.
        gsonBuilder = new GsonBuilder();
        // Makes Gson write null-valued fields as explicit JSON nulls instead of omitting them. For
        // example, a model with name set to x and bio left null serializes as
        // {"name":"x","bio":null} rather than {"name":"x"}. This setting changes output only;
        // reading JSON is not affected by it.
        gsonBuilder.serializeNulls();
         // Sets the SimpleDateFormat-style pattern Gson applies to Date values it writes and
         // reads. The pattern is a four-digit year, month and day, a literal T, 24-hour hours,
         // minutes and seconds, three-digit milliseconds, and then a numeric zone offset such as
         // +0000 with no colon between hours and minutes.
         gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    /**
     * Builds a new Gson on each call from the builder's state at that moment, rather than caching
     * one. A caller doing many conversions can keep the returned instance, since Gson instances
     * may be shared across threads.
     */
    public static Gson getGson(){
        // serialize, deserializeToList and deserializeToObject all obtain their Gson here, so they
        // share the null and date settings made in the static block.
        return gsonBuilder.create();
    }

    /**
     * Gson writes the object according to its runtime class. A subclass instance passed where a
     * model supertype is expected therefore has its own extra fields written as well.
     */
    public static String serialize(Object obj){
        // The text comes out as compact single-line JSON, because the builder does not turn on
        // pretty printing.
        return getGson().toJson(obj);
    }

    /**
     * Parses a JSON array into a List of the model named by cls. T is not bound to cls, so the
     * compiler accepts any assignment target. A mismatch, such as assigning the result to a String
     * variable, appears as a ClassCastException at the caller rather than here. Because cls is a
     * raw Class, the compiler also cannot check that it is one of the mapped models.
     */
    public static <T> T deserializeToList(String json, Class cls){
        // Passing a full List<Model> Type is what makes Gson build each element as that model; a
        // bare List type would give generic maps instead. Malformed JSON, or JSON that is not an
        // array, makes Gson throw JsonSyntaxException.
        return getGson().fromJson(json, getListTypeForDeserialization(cls));
    }

    /**
     * Parses one JSON value into the model named by cls, with the same unchecked T as
     * deserializeToList. For a mapped name the Type given to Gson is that model class itself. The
     * lookup changes the result only for unmapped names, which come back in Gson's generic Object
     * form instead of as an instance of cls.
     */
    public static <T> T deserializeToObject(String json, Class cls){
        // For a mapped model Gson expects a JSON object. An array or a bare string at the top
        // level makes it throw JsonSyntaxException.
        return getGson().fromJson(json, getTypeForDeserialization(cls));
    }

    /**
     * Builds List<Model> Types because Java erases generics at runtime. A Class alone cannot
     * express a list of that class, and a TypeToken written with a type variable would capture
     * only the variable. Each branch therefore spells its type out literally in an anonymous
     * TypeToken subclass. Adding a model means adding an import and a branch here and in
     * getTypeForDeserialization; without them the new model quietly takes the fallback.
     */
    static public Type getListTypeForDeserialization(Class cls) {
        // getSimpleName drops the package and any enclosing class, so a class named User in
        // another package resolves here to io.swagger.client.model.User. A null cls throws
        // NullPointerException on this call. Array classes report names ending in [], for example
        // User[], so they match no branch.
        String className = cls.getSimpleName();
        // equalsIgnoreCase compares the whole name and ignores only letter case. A class named
        // accountdetailrequest would match this branch, but a name that merely begins with
        // AccountDetailRequest would not.
        if ("AccountDetailRequest".equalsIgnoreCase(className)) {
            // The trailing {} creates an anonymous subclass, whose generic superclass records the
            // complete List<AccountDetailRequest> for getType to return. Each run of this branch
            // allocates a new TypeToken object.
            return new TypeToken<List<AccountDetailRequest>>(){}.getType();
        }
        else if ("AddBoardAvailable".equalsIgnoreCase(className)) {
            // The tests run top to bottom and stop at the first match. Since no two listed names
            // are equal even ignoring case, the order decides only how many comparisons run, not
            // which type is chosen. A name near the end, such as WishListProductResponse, is
            // compared against each earlier literal first.
            return new TypeToken<List<AddBoardAvailable>>(){}.getType();
        }
        else if ("AddCommentRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<AddCommentRequest>>(){}.getType();
        }
        else if ("AddProductBoard".equalsIgnoreCase(className)) {
            return new TypeToken<List<AddProductBoard>>(){}.getType();
        }
        else if ("AddProductToBoard".equalsIgnoreCase(className)) {
            return new TypeToken<List<AddProductToBoard>>(){}.getType();
        }
        else if ("AddProductToWishList".equalsIgnoreCase(className)) {
            return new TypeToken<List<AddProductToWishList>>(){}.getType();
        }
        else if ("AddVideoPoduct".equalsIgnoreCase(className)) {
            // The literal must match the class's simple name exactly, apart from case. If the
            // class is renamed without updating this string, the class drops to the List<Object>
            // fallback with no error.
            return new TypeToken<List<AddVideoPoduct>>(){}.getType();
        }
        else if ("AddVideoRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<AddVideoRequest>>(){}.getType();
        }
        else if ("AddedBoards".equalsIgnoreCase(className)) {
            return new TypeToken<List<AddedBoards>>(){}.getType();
        }
        else if ("AddedWishList".equalsIgnoreCase(className)) {
            return new TypeToken<List<AddedWishList>>(){}.getType();
        }
        else if ("AnalyticsDataResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<AnalyticsDataResponse>>(){}.getType();
        }
        else if ("AnalyticsResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<AnalyticsResponse>>(){}.getType();
        }
        else if ("AppVersion".equalsIgnoreCase(className)) {
            return new TypeToken<List<AppVersion>>(){}.getType();
        }
        else if ("AuthClient".equalsIgnoreCase(className)) {
            return new TypeToken<List<AuthClient>>(){}.getType();
        }
        else if ("Bank".equalsIgnoreCase(className)) {
            // The returned Type is parameterized with List as its raw type. For that interface
            // Gson creates an ArrayList, so callers receive a mutable ArrayList.
            return new TypeToken<List<Bank>>(){}.getType();
        }
        else if ("Blog".equalsIgnoreCase(className)) {
            // Only exact-name equality is tested. BlogAnalytics, BlogComment and the other
            // Blog-prefixed models fail this test and reach their own branches below, so listing
            // Blog first does not capture them.
            return new TypeToken<List<Blog>>(){}.getType();
        }
        else if ("BlogAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<List<BlogAnalytics>>(){}.getType();
        }
        else if ("BlogComment".equalsIgnoreCase(className)) {
            return new TypeToken<List<BlogComment>>(){}.getType();
        }
        else if ("BlogCommentList".equalsIgnoreCase(className)) {
            // A name that already ends in List is wrapped again here. The expected JSON is an
            // array whose elements are each a whole BlogCommentList object, and nothing here
            // unwraps a list field inside it.
            return new TypeToken<List<BlogCommentList>>(){}.getType();
        }
        else if ("BlogDetail".equalsIgnoreCase(className)) {
            return new TypeToken<List<BlogDetail>>(){}.getType();
        }
        else if ("BlogItem".equalsIgnoreCase(className)) {
            return new TypeToken<List<BlogItem>>(){}.getType();
        }
        else if ("BlogLiker".equalsIgnoreCase(className)) {
            return new TypeToken<List<BlogLiker>>(){}.getType();
        }
        else if ("BlogLikerList".equalsIgnoreCase(className)) {
            return new TypeToken<List<BlogLikerList>>(){}.getType();
        }
        else if ("Board".equalsIgnoreCase(className)) {
            return new TypeToken<List<Board>>(){}.getType();
        }
        else if ("BoardAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<List<BoardAnalytics>>(){}.getType();
        }
        else if ("BoardCount".equalsIgnoreCase(className)) {
            return new TypeToken<List<BoardCount>>(){}.getType();
        }
        else if ("BoardDetailCopy".equalsIgnoreCase(className)) {
            return new TypeToken<List<BoardDetailCopy>>(){}.getType();
        }
        else if ("BoardInfoToActDeact".equalsIgnoreCase(className)) {
            return new TypeToken<List<BoardInfoToActDeact>>(){}.getType();
        }
        else if ("BoardItemList".equalsIgnoreCase(className)) {
            return new TypeToken<List<BoardItemList>>(){}.getType();
        }
        else if ("BoardItemListElement".equalsIgnoreCase(className)) {
            // The element type and the type that names a list of it are separate branches. Passing
            // BoardItemListElement expects a top-level array of elements, and passing
            // BoardItemList expects an array of BoardItemList objects; neither is inferred from
            // the other.
            return new TypeToken<List<BoardItemListElement>>(){}.getType();
        }
        else if ("BoardRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<BoardRequest>>(){}.getType();
        }
        else if ("BoardSuggestion".equalsIgnoreCase(className)) {
            return new TypeToken<List<BoardSuggestion>>(){}.getType();
        }
        else if ("BoardSuggestionList".equalsIgnoreCase(className)) {
            return new TypeToken<List<BoardSuggestionList>>(){}.getType();
        }
        else if ("Brand".equalsIgnoreCase(className)) {
            return new TypeToken<List<Brand>>(){}.getType();
        }
        else if ("BroadcastMessageRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<BroadcastMessageRequest>>(){}.getType();
        }
        else if ("ChangePasswordRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<ChangePasswordRequest>>(){}.getType();
        }
        else if ("CheckUserTokenRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<CheckUserTokenRequest>>(){}.getType();
        }
        else if ("ContactFormInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<ContactFormInfo>>(){}.getType();
        }
        else if ("CorporateDataRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<CorporateDataRequest>>(){}.getType();
        }
        else if ("Countries".equalsIgnoreCase(className)) {
            return new TypeToken<List<Countries>>(){}.getType();
        }
        else if ("CreateWishlistRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<CreateWishlistRequest>>(){}.getType();
        }
        else if ("CurrentCountry".equalsIgnoreCase(className)) {
            return new TypeToken<List<CurrentCountry>>(){}.getType();
        }
        else if ("DeleteBoardItemRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<DeleteBoardItemRequest>>(){}.getType();
        }
        else if ("DeleteCommentRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<DeleteCommentRequest>>(){}.getType();
        }
        else if ("EarnedProduct".equalsIgnoreCase(className)) {
            // Gson's collection handling turns a JSON null inside the array into a null entry, so
            // lists from this branch and the others may contain nulls.
            return new TypeToken<List<EarnedProduct>>(){}.getType();
        }
        else if ("EarnedProductData".equalsIgnoreCase(className)) {
            return new TypeToken<List<EarnedProductData>>(){}.getType();
        }
        else if ("EarningData".equalsIgnoreCase(className)) {
            return new TypeToken<List<EarningData>>(){}.getType();
        }
        else if ("EarningDataItem".equalsIgnoreCase(className)) {
            return new TypeToken<List<EarningDataItem>>(){}.getType();
        }
        else if ("EditVideoDetailResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<EditVideoDetailResponse>>(){}.getType();
        }
        else if ("FeaturedBoard".equalsIgnoreCase(className)) {
            return new TypeToken<List<FeaturedBoard>>(){}.getType();
        }
        else if ("FeedDetail".equalsIgnoreCase(className)) {
            return new TypeToken<List<FeedDetail>>(){}.getType();
        }
        else if ("FeedItem".equalsIgnoreCase(className)) {
            return new TypeToken<List<FeedItem>>(){}.getType();
        }
        else if ("FeedList".equalsIgnoreCase(className)) {
            return new TypeToken<List<FeedList>>(){}.getType();
        }
        else if ("FeedProduct".equalsIgnoreCase(className)) {
            return new TypeToken<List<FeedProduct>>(){}.getType();
        }
        else if ("FeedVideo".equalsIgnoreCase(className)) {
            return new TypeToken<List<FeedVideo>>(){}.getType();
        }
        else if ("FilterResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<FilterResponse>>(){}.getType();
        }
        else if ("FilterValuesResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<FilterValuesResponse>>(){}.getType();
        }
        else if ("FollowersCount".equalsIgnoreCase(className)) {
            return new TypeToken<List<FollowersCount>>(){}.getType();
        }
        else if ("FrameImage".equalsIgnoreCase(className)) {
            return new TypeToken<List<FrameImage>>(){}.getType();
        }
        else if ("Interests".equalsIgnoreCase(className)) {
            return new TypeToken<List<Interests>>(){}.getType();
        }
        else if ("ItemCount".equalsIgnoreCase(className)) {
            return new TypeToken<List<ItemCount>>(){}.getType();
        }
        else if ("Language".equalsIgnoreCase(className)) {
            return new TypeToken<List<Language>>(){}.getType();
        }
        else if ("LanguageCollection".equalsIgnoreCase(className)) {
            return new TypeToken<List<LanguageCollection>>(){}.getType();
        }
        else if ("LanguageKeyValue".equalsIgnoreCase(className)) {
            return new TypeToken<List<LanguageKeyValue>>(){}.getType();
        }
        else if ("LikeBlogRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<LikeBlogRequest>>(){}.getType();
        }
        else if ("MessageList".equalsIgnoreCase(className)) {
            return new TypeToken<List<MessageList>>(){}.getType();
        }
        else if ("MessageListElement".equalsIgnoreCase(className)) {
            return new TypeToken<List<MessageListElement>>(){}.getType();
        }
        else if ("MoveBoard".equalsIgnoreCase(className)) {
            return new TypeToken<List<MoveBoard>>(){}.getType();
        }
        else if ("Notification".equalsIgnoreCase(className)) {
            return new TypeToken<List<Notification>>(){}.getType();
        }
        else if ("NotificationCount".equalsIgnoreCase(className)) {
            return new TypeToken<List<NotificationCount>>(){}.getType();
        }
        else if ("NotificationList".equalsIgnoreCase(className)) {
            return new TypeToken<List<NotificationList>>(){}.getType();
        }
        else if ("NotificationRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<NotificationRequest>>(){}.getType();
        }
        else if ("Owner".equalsIgnoreCase(className)) {
            return new TypeToken<List<Owner>>(){}.getType();
        }
        else if ("PersonalNiceIdRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<PersonalNiceIdRequest>>(){}.getType();
        }
        else if ("ProductAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<List<ProductAnalytics>>(){}.getType();
        }
        else if ("ProductDetail".equalsIgnoreCase(className)) {
            return new TypeToken<List<ProductDetail>>(){}.getType();
        }
        else if ("ProductImage".equalsIgnoreCase(className)) {
            return new TypeToken<List<ProductImage>>(){}.getType();
        }
        else if ("ProductInfoToDelete".equalsIgnoreCase(className)) {
            return new TypeToken<List<ProductInfoToDelete>>(){}.getType();
        }
        else if ("ProductLikeDislikeRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<ProductLikeDislikeRequest>>(){}.getType();
        }
        else if ("ProductList".equalsIgnoreCase(className)) {
            return new TypeToken<List<ProductList>>(){}.getType();
        }
        else if ("ProfileAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<List<ProfileAnalytics>>(){}.getType();
        }
        else if ("ReportBoardRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<ReportBoardRequest>>(){}.getType();
        }
        else if ("ReportVideoRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<ReportVideoRequest>>(){}.getType();
        }
        else if ("SearchBlogList".equalsIgnoreCase(className)) {
            return new TypeToken<List<SearchBlogList>>(){}.getType();
        }
        else if ("SearchProductResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<SearchProductResponse>>(){}.getType();
        }
        else if ("SearchUserList".equalsIgnoreCase(className)) {
            return new TypeToken<List<SearchUserList>>(){}.getType();
        }
        else if ("SearchUserResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<SearchUserResponse>>(){}.getType();
        }
        else if ("SetFeaturedVideo".equalsIgnoreCase(className)) {
            return new TypeToken<List<SetFeaturedVideo>>(){}.getType();
        }
        else if ("SetFollowRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<SetFollowRequest>>(){}.getType();
        }
        else if ("SetUserBio".equalsIgnoreCase(className)) {
            return new TypeToken<List<SetUserBio>>(){}.getType();
        }
        else if ("ShareBoardRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<ShareBoardRequest>>(){}.getType();
        }
        else if ("SignOut".equalsIgnoreCase(className)) {
            return new TypeToken<List<SignOut>>(){}.getType();
        }
        else if ("SignupUser".equalsIgnoreCase(className)) {
            return new TypeToken<List<SignupUser>>(){}.getType();
        }
        else if ("Social".equalsIgnoreCase(className)) {
            return new TypeToken<List<Social>>(){}.getType();
        }
        else if ("SubscribeRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<SubscribeRequest>>(){}.getType();
        }
        else if ("TagInfo".equalsIgnoreCase(className)) {
            return new TypeToken<List<TagInfo>>(){}.getType();
        }
        else if ("TagVideoPoduct".equalsIgnoreCase(className)) {
            return new TypeToken<List<TagVideoPoduct>>(){}.getType();
        }
        else if ("TaggedProductsDatewise".equalsIgnoreCase(className)) {
            return new TypeToken<List<TaggedProductsDatewise>>(){}.getType();
        }
        else if ("TaggedVideoList".equalsIgnoreCase(className)) {
            return new TypeToken<List<TaggedVideoList>>(){}.getType();
        }
        else if ("TaggedVideoValue".equalsIgnoreCase(className)) {
            return new TypeToken<List<TaggedVideoValue>>(){}.getType();
        }
        else if ("TaggedVideos".equalsIgnoreCase(className)) {
            return new TypeToken<List<TaggedVideos>>(){}.getType();
        }
        else if ("UpdateUserInterests".equalsIgnoreCase(className)) {
            return new TypeToken<List<UpdateUserInterests>>(){}.getType();
        }
        else if ("UpgradeMemberShipRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<UpgradeMemberShipRequest>>(){}.getType();
        }
        else if ("User".equalsIgnoreCase(className)) {
            // If two model classes ever differed only by letter case, both would stop at whichever
            // of their branches came first, and the later branch could not be reached.
            return new TypeToken<List<User>>(){}.getType();
        }
        else if ("UserBoard".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserBoard>>(){}.getType();
        }
        else if ("UserBoardForProduct".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserBoardForProduct>>(){}.getType();
        }
        else if ("UserBoardsList".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserBoardsList>>(){}.getType();
        }
        else if ("UserFollower".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserFollower>>(){}.getType();
        }
        else if ("UserFollowerList".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserFollowerList>>(){}.getType();
        }
        else if ("UserInfoUpdateRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserInfoUpdateRequest>>(){}.getType();
        }
        else if ("UserProfile".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserProfile>>(){}.getType();
        }
        else if ("UserPurchasesResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserPurchasesResponse>>(){}.getType();
        }
        else if ("UserSuggestionList".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserSuggestionList>>(){}.getType();
        }
        else if ("UserVideo".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserVideo>>(){}.getType();
        }
        else if ("UserVideoList".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserVideoList>>(){}.getType();
        }
        else if ("UserVideoListElement".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserVideoListElement>>(){}.getType();
        }
        else if ("UserWishListResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserWishListResponse>>(){}.getType();
        }
        else if ("VersionOfApp".equalsIgnoreCase(className)) {
            return new TypeToken<List<VersionOfApp>>(){}.getType();
        }
        else if ("VideoAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoAnalytics>>(){}.getType();
        }
        else if ("VideoDetailEditRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoDetailEditRequest>>(){}.getType();
        }
        else if ("VideoDetailResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoDetailResponse>>(){}.getType();
        }
        else if ("VideoFrameRequest".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoFrameRequest>>(){}.getType();
        }
        else if ("VideoFrameResponce".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoFrameResponce>>(){}.getType();
        }
        else if ("VideoUserBoard".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoUserBoard>>(){}.getType();
        }
        else if ("VideoViewPatchData".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideoViewPatchData>>(){}.getType();
        }
        else if ("VideosTaggedProductResponse".equalsIgnoreCase(className)) {
            return new TypeToken<List<VideosTaggedProductResponse>>(){}.getType();
        }
        else if ("WishListProduct".equalsIgnoreCase(className)) {
            return new TypeToken<List<WishListProduct>>(){}.getType();
        }
        else if ("WishListProductResponse".equalsIgnoreCase(className)) {
            // The last named branch. Any name not matched above, including array class names and
            // classes outside this list, continues to the fallback.
            return new TypeToken<List<WishListProductResponse>>(){}.getType();
        }
        // The fallback makes Gson produce a List whose JSON-object elements are maps rather than
        // models. Because of erasure, assigning this list to a List<User> variable succeeds. The
        // ClassCastException appears later, when an element is read as a User.
        return new TypeToken<List<Object>>(){}.getType();
    }

    /**
     * The single-object counterpart of getListTypeForDeserialization, using the same names in the
     * same order. For a mapped name the Type returned is the model class itself, so the chain
     * mainly decides which classes are parsed as models and which go to Object.
     */
    static public Type getTypeForDeserialization(Class cls) {
        // As in the list version, only the bare name counts. A caller that passes its own User
        // class from another package gets an io.swagger.client.model.User back, and assigning it
        // to a variable of the caller's type throws ClassCastException at the call site.
        String className = cls.getSimpleName();

        // Keeps no state between calls, so concurrent callers do not interact here. Each call
        // repeats the full string scan up to its matching branch.
        if ("AccountDetailRequest".equalsIgnoreCase(className)) {
            // With no type arguments, getType yields the plain class, here AccountDetailRequest.
            // The anonymous-subclass form is still written because TypeToken's constructor is
            // protected.
            return new TypeToken<AccountDetailRequest>(){}.getType();
        }
        else if ("AddBoardAvailable".equalsIgnoreCase(className)) {
            return new TypeToken<AddBoardAvailable>(){}.getType();
        }
        else if ("AddCommentRequest".equalsIgnoreCase(className)) {
            return new TypeToken<AddCommentRequest>(){}.getType();
        }
        else if ("AddProductBoard".equalsIgnoreCase(className)) {
            return new TypeToken<AddProductBoard>(){}.getType();
        }
        else if ("AddProductToBoard".equalsIgnoreCase(className)) {
            return new TypeToken<AddProductToBoard>(){}.getType();
        }
        else if ("AddProductToWishList".equalsIgnoreCase(className)) {
            return new TypeToken<AddProductToWishList>(){}.getType();
        }
        else if ("AddVideoPoduct".equalsIgnoreCase(className)) {
            return new TypeToken<AddVideoPoduct>(){}.getType();
        }
        else if ("AddVideoRequest".equalsIgnoreCase(className)) {
            return new TypeToken<AddVideoRequest>(){}.getType();
        }
        else if ("AddedBoards".equalsIgnoreCase(className)) {
            return new TypeToken<AddedBoards>(){}.getType();
        }
        else if ("AddedWishList".equalsIgnoreCase(className)) {
            return new TypeToken<AddedWishList>(){}.getType();
        }
        else if ("AnalyticsDataResponse".equalsIgnoreCase(className)) {
            return new TypeToken<AnalyticsDataResponse>(){}.getType();
        }
        else if ("AnalyticsResponse".equalsIgnoreCase(className)) {
            return new TypeToken<AnalyticsResponse>(){}.getType();
        }
        else if ("AppVersion".equalsIgnoreCase(className)) {
            return new TypeToken<AppVersion>(){}.getType();
        }
        else if ("AuthClient".equalsIgnoreCase(className)) {
            return new TypeToken<AuthClient>(){}.getType();
        }
        else if ("Bank".equalsIgnoreCase(className)) {
            return new TypeToken<Bank>(){}.getType();
        }
        else if ("Blog".equalsIgnoreCase(className)) {
            // When Gson reads a model through reflection, JSON keys that have no matching Java
            // field are skipped rather than raising an error, so extra response fields do not
            // break this parse.
            return new TypeToken<Blog>(){}.getType();
        }
        else if ("BlogAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<BlogAnalytics>(){}.getType();
        }
        else if ("BlogComment".equalsIgnoreCase(className)) {
            return new TypeToken<BlogComment>(){}.getType();
        }
        else if ("BlogCommentList".equalsIgnoreCase(className)) {
            // In this method BlogCommentList is expected to be the whole top-level JSON object,
            // whereas the list method expects an array of such objects.
            return new TypeToken<BlogCommentList>(){}.getType();
        }
        else if ("BlogDetail".equalsIgnoreCase(className)) {
            return new TypeToken<BlogDetail>(){}.getType();
        }
        else if ("BlogItem".equalsIgnoreCase(className)) {
            return new TypeToken<BlogItem>(){}.getType();
        }
        else if ("BlogLiker".equalsIgnoreCase(className)) {
            return new TypeToken<BlogLiker>(){}.getType();
        }
        else if ("BlogLikerList".equalsIgnoreCase(className)) {
            return new TypeToken<BlogLikerList>(){}.getType();
        }
        else if ("Board".equalsIgnoreCase(className)) {
            return new TypeToken<Board>(){}.getType();
        }
        else if ("BoardAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<BoardAnalytics>(){}.getType();
        }
        else if ("BoardCount".equalsIgnoreCase(className)) {
            return new TypeToken<BoardCount>(){}.getType();
        }
        else if ("BoardDetailCopy".equalsIgnoreCase(className)) {
            return new TypeToken<BoardDetailCopy>(){}.getType();
        }
        else if ("BoardInfoToActDeact".equalsIgnoreCase(className)) {
            return new TypeToken<BoardInfoToActDeact>(){}.getType();
        }
        else if ("BoardItemList".equalsIgnoreCase(className)) {
            return new TypeToken<BoardItemList>(){}.getType();
        }
        else if ("BoardItemListElement".equalsIgnoreCase(className)) {
            return new TypeToken<BoardItemListElement>(){}.getType();
        }
        else if ("BoardRequest".equalsIgnoreCase(className)) {
            return new TypeToken<BoardRequest>(){}.getType();
        }
        else if ("BoardSuggestion".equalsIgnoreCase(className)) {
            return new TypeToken<BoardSuggestion>(){}.getType();
        }
        else if ("BoardSuggestionList".equalsIgnoreCase(className)) {
            return new TypeToken<BoardSuggestionList>(){}.getType();
        }
        else if ("Brand".equalsIgnoreCase(className)) {
            return new TypeToken<Brand>(){}.getType();
        }
        else if ("BroadcastMessageRequest".equalsIgnoreCase(className)) {
            return new TypeToken<BroadcastMessageRequest>(){}.getType();
        }
        else if ("ChangePasswordRequest".equalsIgnoreCase(className)) {
            return new TypeToken<ChangePasswordRequest>(){}.getType();
        }
        else if ("CheckUserTokenRequest".equalsIgnoreCase(className)) {
            return new TypeToken<CheckUserTokenRequest>(){}.getType();
        }
        else if ("ContactFormInfo".equalsIgnoreCase(className)) {
            return new TypeToken<ContactFormInfo>(){}.getType();
        }
        else if ("CorporateDataRequest".equalsIgnoreCase(className)) {
            return new TypeToken<CorporateDataRequest>(){}.getType();
        }
        else if ("Countries".equalsIgnoreCase(className)) {
            return new TypeToken<Countries>(){}.getType();
        }
        else if ("CreateWishlistRequest".equalsIgnoreCase(className)) {
            return new TypeToken<CreateWishlistRequest>(){}.getType();
        }
        else if ("CurrentCountry".equalsIgnoreCase(className)) {
            return new TypeToken<CurrentCountry>(){}.getType();
        }
        else if ("DeleteBoardItemRequest".equalsIgnoreCase(className)) {
            return new TypeToken<DeleteBoardItemRequest>(){}.getType();
        }
        else if ("DeleteCommentRequest".equalsIgnoreCase(className)) {
            return new TypeToken<DeleteCommentRequest>(){}.getType();
        }
        else if ("EarnedProduct".equalsIgnoreCase(className)) {
            return new TypeToken<EarnedProduct>(){}.getType();
        }
        else if ("EarnedProductData".equalsIgnoreCase(className)) {
            return new TypeToken<EarnedProductData>(){}.getType();
        }
        else if ("EarningData".equalsIgnoreCase(className)) {
            return new TypeToken<EarningData>(){}.getType();
        }
        else if ("EarningDataItem".equalsIgnoreCase(className)) {
            return new TypeToken<EarningDataItem>(){}.getType();
        }
        else if ("EditVideoDetailResponse".equalsIgnoreCase(className)) {
            return new TypeToken<EditVideoDetailResponse>(){}.getType();
        }
        else if ("FeaturedBoard".equalsIgnoreCase(className)) {
            return new TypeToken<FeaturedBoard>(){}.getType();
        }
        else if ("FeedDetail".equalsIgnoreCase(className)) {
            return new TypeToken<FeedDetail>(){}.getType();
        }
        else if ("FeedItem".equalsIgnoreCase(className)) {
            return new TypeToken<FeedItem>(){}.getType();
        }
        else if ("FeedList".equalsIgnoreCase(className)) {
            return new TypeToken<FeedList>(){}.getType();
        }
        else if ("FeedProduct".equalsIgnoreCase(className)) {
            return new TypeToken<FeedProduct>(){}.getType();
        }
        else if ("FeedVideo".equalsIgnoreCase(className)) {
            return new TypeToken<FeedVideo>(){}.getType();
        }
        else if ("FilterResponse".equalsIgnoreCase(className)) {
            return new TypeToken<FilterResponse>(){}.getType();
        }
        else if ("FilterValuesResponse".equalsIgnoreCase(className)) {
            return new TypeToken<FilterValuesResponse>(){}.getType();
        }
        else if ("FollowersCount".equalsIgnoreCase(className)) {
            return new TypeToken<FollowersCount>(){}.getType();
        }
        else if ("FrameImage".equalsIgnoreCase(className)) {
            return new TypeToken<FrameImage>(){}.getType();
        }
        else if ("Interests".equalsIgnoreCase(className)) {
            return new TypeToken<Interests>(){}.getType();
        }
        else if ("ItemCount".equalsIgnoreCase(className)) {
            return new TypeToken<ItemCount>(){}.getType();
        }
        else if ("Language".equalsIgnoreCase(className)) {
            return new TypeToken<Language>(){}.getType();
        }
        else if ("LanguageCollection".equalsIgnoreCase(className)) {
            return new TypeToken<LanguageCollection>(){}.getType();
        }
        else if ("LanguageKeyValue".equalsIgnoreCase(className)) {
            return new TypeToken<LanguageKeyValue>(){}.getType();
        }
        else if ("LikeBlogRequest".equalsIgnoreCase(className)) {
            return new TypeToken<LikeBlogRequest>(){}.getType();
        }
        else if ("MessageList".equalsIgnoreCase(className)) {
            return new TypeToken<MessageList>(){}.getType();
        }
        else if ("MessageListElement".equalsIgnoreCase(className)) {
            return new TypeToken<MessageListElement>(){}.getType();
        }
        else if ("MoveBoard".equalsIgnoreCase(className)) {
            return new TypeToken<MoveBoard>(){}.getType();
        }
        else if ("Notification".equalsIgnoreCase(className)) {
            return new TypeToken<Notification>(){}.getType();
        }
        else if ("NotificationCount".equalsIgnoreCase(className)) {
            return new TypeToken<NotificationCount>(){}.getType();
        }
        else if ("NotificationList".equalsIgnoreCase(className)) {
            return new TypeToken<NotificationList>(){}.getType();
        }
        else if ("NotificationRequest".equalsIgnoreCase(className)) {
            return new TypeToken<NotificationRequest>(){}.getType();
        }
        else if ("Owner".equalsIgnoreCase(className)) {
            return new TypeToken<Owner>(){}.getType();
        }
        else if ("PersonalNiceIdRequest".equalsIgnoreCase(className)) {
            return new TypeToken<PersonalNiceIdRequest>(){}.getType();
        }
        else if ("ProductAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<ProductAnalytics>(){}.getType();
        }
        else if ("ProductDetail".equalsIgnoreCase(className)) {
            // Model fields with no key in the JSON are not touched by Gson's reflective reading,
            // so they keep whatever value the new instance had after construction.
            return new TypeToken<ProductDetail>(){}.getType();
        }
        else if ("ProductImage".equalsIgnoreCase(className)) {
            return new TypeToken<ProductImage>(){}.getType();
        }
        else if ("ProductInfoToDelete".equalsIgnoreCase(className)) {
            return new TypeToken<ProductInfoToDelete>(){}.getType();
        }
        else if ("ProductLikeDislikeRequest".equalsIgnoreCase(className)) {
            return new TypeToken<ProductLikeDislikeRequest>(){}.getType();
        }
        else if ("ProductList".equalsIgnoreCase(className)) {
            return new TypeToken<ProductList>(){}.getType();
        }
        else if ("ProfileAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<ProfileAnalytics>(){}.getType();
        }
        else if ("ReportBoardRequest".equalsIgnoreCase(className)) {
            return new TypeToken<ReportBoardRequest>(){}.getType();
        }
        else if ("ReportVideoRequest".equalsIgnoreCase(className)) {
            return new TypeToken<ReportVideoRequest>(){}.getType();
        }
        else if ("SearchBlogList".equalsIgnoreCase(className)) {
            return new TypeToken<SearchBlogList>(){}.getType();
        }
        else if ("SearchProductResponse".equalsIgnoreCase(className)) {
            return new TypeToken<SearchProductResponse>(){}.getType();
        }
        else if ("SearchUserList".equalsIgnoreCase(className)) {
            return new TypeToken<SearchUserList>(){}.getType();
        }
        else if ("SearchUserResponse".equalsIgnoreCase(className)) {
            return new TypeToken<SearchUserResponse>(){}.getType();
        }
        else if ("SetFeaturedVideo".equalsIgnoreCase(className)) {
            return new TypeToken<SetFeaturedVideo>(){}.getType();
        }
        else if ("SetFollowRequest".equalsIgnoreCase(className)) {
            return new TypeToken<SetFollowRequest>(){}.getType();
        }
        else if ("SetUserBio".equalsIgnoreCase(className)) {
            return new TypeToken<SetUserBio>(){}.getType();
        }
        else if ("ShareBoardRequest".equalsIgnoreCase(className)) {
            return new TypeToken<ShareBoardRequest>(){}.getType();
        }
        else if ("SignOut".equalsIgnoreCase(className)) {
            return new TypeToken<SignOut>(){}.getType();
        }
        else if ("SignupUser".equalsIgnoreCase(className)) {
            return new TypeToken<SignupUser>(){}.getType();
        }
        else if ("Social".equalsIgnoreCase(className)) {
            return new TypeToken<Social>(){}.getType();
        }
        else if ("SubscribeRequest".equalsIgnoreCase(className)) {
            return new TypeToken<SubscribeRequest>(){}.getType();
        }
        else if ("TagInfo".equalsIgnoreCase(className)) {
            return new TypeToken<TagInfo>(){}.getType();
        }
        else if ("TagVideoPoduct".equalsIgnoreCase(className)) {
            return new TypeToken<TagVideoPoduct>(){}.getType();
        }
        else if ("TaggedProductsDatewise".equalsIgnoreCase(className)) {
            return new TypeToken<TaggedProductsDatewise>(){}.getType();
        }
        else if ("TaggedVideoList".equalsIgnoreCase(className)) {
            return new TypeToken<TaggedVideoList>(){}.getType();
        }
        else if ("TaggedVideoValue".equalsIgnoreCase(className)) {
            return new TypeToken<TaggedVideoValue>(){}.getType();
        }
        else if ("TaggedVideos".equalsIgnoreCase(className)) {
            return new TypeToken<TaggedVideos>(){}.getType();
        }
        else if ("UpdateUserInterests".equalsIgnoreCase(className)) {
            return new TypeToken<UpdateUserInterests>(){}.getType();
        }
        else if ("UpgradeMemberShipRequest".equalsIgnoreCase(className)) {
            return new TypeToken<UpgradeMemberShipRequest>(){}.getType();
        }
        else if ("User".equalsIgnoreCase(className)) {
            // A JSON null for an object-typed field stores null there. The serializeNulls setting
            // plays no part in reading.
            return new TypeToken<User>(){}.getType();
        }
        else if ("UserBoard".equalsIgnoreCase(className)) {
            return new TypeToken<UserBoard>(){}.getType();
        }
        else if ("UserBoardForProduct".equalsIgnoreCase(className)) {
            return new TypeToken<UserBoardForProduct>(){}.getType();
        }
        else if ("UserBoardsList".equalsIgnoreCase(className)) {
            return new TypeToken<UserBoardsList>(){}.getType();
        }
        else if ("UserFollower".equalsIgnoreCase(className)) {
            return new TypeToken<UserFollower>(){}.getType();
        }
        else if ("UserFollowerList".equalsIgnoreCase(className)) {
            return new TypeToken<UserFollowerList>(){}.getType();
        }
        else if ("UserInfoUpdateRequest".equalsIgnoreCase(className)) {
            return new TypeToken<UserInfoUpdateRequest>(){}.getType();
        }
        else if ("UserProfile".equalsIgnoreCase(className)) {
            return new TypeToken<UserProfile>(){}.getType();
        }
        else if ("UserPurchasesResponse".equalsIgnoreCase(className)) {
            return new TypeToken<UserPurchasesResponse>(){}.getType();
        }
        else if ("UserSuggestionList".equalsIgnoreCase(className)) {
            return new TypeToken<UserSuggestionList>(){}.getType();
        }
        else if ("UserVideo".equalsIgnoreCase(className)) {
            return new TypeToken<UserVideo>(){}.getType();
        }
        else if ("UserVideoList".equalsIgnoreCase(className)) {
            return new TypeToken<UserVideoList>(){}.getType();
        }
        else if ("UserVideoListElement".equalsIgnoreCase(className)) {
            return new TypeToken<UserVideoListElement>(){}.getType();
        }
        else if ("UserWishListResponse".equalsIgnoreCase(className)) {
            return new TypeToken<UserWishListResponse>(){}.getType();
        }
        else if ("VersionOfApp".equalsIgnoreCase(className)) {
            // Any Date fields in the model are parsed with the pattern set in the static block,
            // the same pattern serialize writes, so a value written here reads back through the
            // same format.
            return new TypeToken<VersionOfApp>(){}.getType();
        }
        else if ("VideoAnalytics".equalsIgnoreCase(className)) {
            return new TypeToken<VideoAnalytics>(){}.getType();
        }
        else if ("VideoDetailEditRequest".equalsIgnoreCase(className)) {
            return new TypeToken<VideoDetailEditRequest>(){}.getType();
        }
        else if ("VideoDetailResponse".equalsIgnoreCase(className)) {
            return new TypeToken<VideoDetailResponse>(){}.getType();
        }
        else if ("VideoFrameRequest".equalsIgnoreCase(className)) {
            return new TypeToken<VideoFrameRequest>(){}.getType();
        }
        else if ("VideoFrameResponce".equalsIgnoreCase(className)) {
            return new TypeToken<VideoFrameResponce>(){}.getType();
        }
        else if ("VideoUserBoard".equalsIgnoreCase(className)) {
            return new TypeToken<VideoUserBoard>(){}.getType();
        }
        else if ("VideoViewPatchData".equalsIgnoreCase(className)) {
            return new TypeToken<VideoViewPatchData>(){}.getType();
        }
        else if ("VideosTaggedProductResponse".equalsIgnoreCase(className)) {
            return new TypeToken<VideosTaggedProductResponse>(){}.getType();
        }
        else if ("WishListProduct".equalsIgnoreCase(className)) {
            return new TypeToken<WishListProduct>(){}.getType();
        }
        else if ("WishListProductResponse".equalsIgnoreCase(className)) {
            // This chain and the list chain must name the same models. A name present in only one
            // of them gets a typed result from that method and the Object fallback from the other.
            return new TypeToken<WishListProductResponse>(){}.getType();
        }
        
        // With Object as the target, Gson maps a JSON object to a LinkedTreeMap, an array to an
        // ArrayList, a string to String, a boolean to Boolean, and any number to Double. Whole
        // numbers above 2^53 lose precision: 9007199254740993 comes back as 9.007199254740992E15.
        return new TypeToken<Object>(){}.getType();
    }
}
