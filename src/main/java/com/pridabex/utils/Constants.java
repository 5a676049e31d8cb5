/*
 * Gathers the app's shared constants in one class that cannot be instantiated: outside web pages,
 * broadcast action strings, date patterns, extra and preference keys, request codes, and groups of
 * int or String values marked with androidx IntDef or StringDef. Where such an annotation is
 * applied, lint flags any value not in its list. The only mutable state is the process-wide
 * fragment-animation flag behind its static getter and setter. Primitive and String constants are
 * inlined into the classes that read them, so changing a value means rebuilding and checking every
 * place that compares against it.
 */
package com.pridabex.utils;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

public class Constants {

    public static final int ZERO = 0;

    /**
     * Complete web addresses of the shop's pages on outside social services, used as whole strings
     * with no placeholders, unlike BLOG_URL and the %s addresses further down.
     */
    public static final String FACEBOOK_URL = "https://www.facebook.com/thesampleshop";
    public static final String TWITTER_URL = "https://twitter.com/thesampleshop";
    public static final String NAVAR_URL = "http://blog.naver.com/thesampleshop";
    public static final String INSTAGRAM_OUTER_URL = "https://www.instagram.com/thesampleshop/";
    public static final String PINTEREST_URL = "https://www.pinterest.co.uk/thesampleshop/";
    public static final String KAKAO_URL = "https://story.kakao.com/sampleshop";
    /**
     * An Android application package name rather than a URL, so it only fits calls that take a
     * package name.
     */
    public static final String FB_PACKAGE = "com.facebook.katana";

    /**
     * Every action string starts with "com.wooclub.", not the package name com.pridabex. Senders
     * and receivers must use the identical string, so a value may change only together with every
     * place that matches on it. Several names spell BOARDCAST; only the value matters when
     * matching.
     */
    public static final String HIDE_BUTTON_BROADCAST = "com.wooclub.HIDE_BUTTON_BROADCAST";
    public static final String REMOVE_TAGGED_PRODUCT_UPDATE_BROADCAST = "com.wooclub.REMOVE_TAGGED_PRODUCT_UPDATE_BROADCAST";
    public static final String TAGGED_PRODUCT_UPDATE_BROADCAST = "com.wooclub.TAGGED_PRODUCT_UPDATE_BROADCAST";
    public static final String APPLY_FILTERS_BROAD_CAST = "com.wooclub.APPLY_FILTERS_BROAD_CAST";
    public static final String PRODUCT_ADDED_TO_BOARD = "com.wooclub.PRODUCT_ADDED_TO_BOARD";
    public static final String BOARD_UPDATE_WITH_ITEM_REMOVE = "com.wooclub.BOARD_UPDATE_WITH_ITEM_REMOVE";
    public static final String NEW_NOTIFICATION_BROADCAST = "com.wooclub.NEW_NOTIFICATION_BROADCAST";
    public static final String DELETE_MESSAGE_BROADCAST = "com.wooclub.DELETE_MESSAGE_BROADCAST";
    public static final String POST_BROADCAST_MESSAGE_BROADCAST = "com.wooclub.POST_BROADCAST_MESSAGE_BROADCAST";
    public static final String BOARD_ADD_BOARDCAST = "com.wooclub.BOARD_ADD_BOARDCAST";
    public static final String ITEM_ADDED_TO_BOARD_BOARDCAST = "com.wooclub.ITEM_ADDED_TO_BOARD_BOARDCAST";
    public static final String BOARD_UPDATE_BOARDCAST = "com.wooclub.BOARD_UPDATE_BOARDCAST";
    public static final String DETAILS_VERIFIED_BOARDCAST = "com.wooclub.DETAILS_VERIFIED_BOARDCAST";
    public static final String CALL_FRAME_API_BROADCAST = "com.wooclub.CALL_FRAME_API_BROADCAST";
    public static final String CHANGE_BOARD_BROAD_CAST = "com.wooclub.CHANGE_BOARD_BROAD_CAST";
    public static final String BLOG_COMMENT_POSTED_BROADCAST = "com.wooclub.BLOG_COMMENT_POSTED_BROADCAST";
    public static final String BLOG_COMMENT_DELETED_BROADCAST = "com.wooclub.BLOG_COMMENT_DELETED_BROADCAST";
    /**
     * From here to USER_UPDATE_WISH_LIST the names drop the BROADCAST suffix, but the values keep
     * the same prefix. Each value must stay unique, because two actions sharing one string would
     * reach each other's receivers.
     */
    public static final String BLOG_LIKE_CHANGE = "com.wooclub.BLOG_LIKE_CHANGE";
    public static final String USER_FOLLOW_CHANGE = "com.wooclub.USER_FOLLOW_CHANGE";
    public static final String USER_UPDATE_PRODUCT = "com.wooclub.USER_UPDATE_PRODUCT";
    public static final String USER_UPDATE_VIDEO = "com.wooclub.USER_UPDATE_VIDEO";
    public static final String USER_UPDATE_WISH_LIST = "com.wooclub.USER_UPDATE_WISH_LIST";
    /**
     * The id query parameter must equal the published application id; it matches the action-string
     * prefix above, not this Java package.
     */
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.wooclub";
    /**
     * Needs String.format with two arguments in order: the path segment after blog-prev, then the
     * pref_lang value. For example, arguments "42" and "en" give .../blog-prev/42/?pref_lang=en.
     * Passing fewer arguments throws MissingFormatArgumentException.
     */
    public static final String BLOG_URL = "https://www.sampleshop.example/api/blog/blog-prev/%s/?pref_lang=%s";
    /**
     * Two path segments are filled in order by String.format, and the trailing slash stays after
     * the second one.
     */
    public static final String BLOG_SHARE_URL = "https://www.sampleshop.example/blog/%s/%s/";

    /**
     * FILTER_DATE_FORMAT and NEW_DATE_FORMAT differ only in the space after the comma. MMM is the
     * locale's short month name, so the text produced depends on the formatter's Locale.
     */
    public static final String FILTER_DATE_FORMAT = "MMM dd,yyyy";
    public static final String NEW_DATE_FORMAT = "MMM dd, yyyy";
    /**
     * Numeric, zero-padded year-month-day, so strings in this pattern sort lexicographically in
     * date order.
     */
    public static final String REQUEST_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * MMMM is the full month name and h:mm a is a 12-hour clock with an AM/PM marker. The hour is
     * not zero padded, while the minutes are.
     */
    public static final String MESSAGE_NEW_DATE_FORMAT = "MMMM dd yyyy, h:mm a";
    /**
     * Day first and all numeric, the reverse order of REQUEST_DATE_FORMAT.
     */
    public static final String NOTIFICATION_NEW_DATE_FORMAT = "dd-MM-yyyy";
    public static final String WISH_LIST_NEW_DATE_FORMAT = "dd MMM yyyy";
    /**
     * Same field order as WISH_LIST_NEW_DATE_FORMAT, plus a comma after the month.
     */
    public static final String EARNING_NEW_DATE_FORMAT = "dd MMM, yyyy";
    /**
     * 'T' is a quoted literal. This pattern has no fraction or zone part, unlike OLD_DATE_FORMAT.
     */
    public static final String EARNING_OLD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Six S letters for the fraction. DATE_FORMAT below holds the identical pattern string.
     */
    public static final String OLD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS";
    /**
     * EEEE is the full weekday name, and it depends on the formatter's Locale.
     */
    public static final String WEEK_FORMAT = "EEEE";
    public static final String ORIENTATION = "orientation";
    /**
     * The key text contains spaces and capitals, but it is still an ordinary string that must
     * match exactly wherever it is written and read.
     */
    public static final String IS_PUBLIC_ACCESS = "Is Public Access";
    /**
     * These key values equal their names. A value read back must use the same constant that stored
     * it.
     */
    public static final String KEY_SELECTED_CATEGORY_ID = "KEY_SELECTED_CATEGORY_ID";
    public static final String KEY_SELECTED_CATEGORY_TREE = "KEY_SELECTED_CATEGORY_TREE";
    public static final String KEY_INTENT_ITEM_ID = "KEY_INTENT_ITEM_ID";
    public static final String KEY_INTENT_TAGGED_PRODUCT = "KEY_INTENT_TAGGED_PRODUCT";

    /**
     * The trailing space is part of the value: PREFIX_ACCESS_TOKEN + "abc" gives the bearer
     * credential "Bearer abc". Building it without this constant needs the space added by hand.
     */
    public static final String PREFIX_ACCESS_TOKEN = "Bearer ";
    /**
     * Appending a video id gives the short share link for that video.
     */
    public static final String PREFIX_YOU_TUBE_URL = "https://youtu.be/";
    /**
     * The request URL is built in this order: YOUTUBE_API_PREFIX_URL + video id +
     * YOUTUBE_API_KEY_PARAM + key + YOUTUBE_API_SUFFIX_URL. The key parameter and the suffix both
     * start with &, so they only work after the id query parameter.
     */
    public static final String YOUTUBE_API_PREFIX_URL = "https://www.googleapis.com/youtube/v3/videos?id=";
    public static final String YOUTUBE_API_KEY_PARAM = "&key=";
    /**
     * fields limits the response to the id, the listed snippet parts and contentDetails, and part
     * requests snippet and contentDetails. A field needed later has to be allowed by both.
     */
    public static final String YOUTUBE_API_SUFFIX_URL = "&fields=items(id,snippet(title,categoryId,description,thumbnails),contentDetails)&part=snippet,contentDetails";
    /**
     * A key whose value equals its name, unlike PREFIX_YOU_TUBE_URL, which is an address.
     */
    public static final String YOU_TUBE_URL = "YOU_TUBE_URL";
    /**
     * Static pages in three language variants, EN, KR and VI. The caller picks the variant, since
     * nothing here maps a language code to a page. Note the KR suffix, while PrefLanguage.KOREAN
     * is "ko".
     */
    public static final String MEMBER_SHIP_URL_EN = "https://www.sampleshop.example/static/mobile-pages/membership.html";
    public static final String MEMBER_SHIP_URL_KR = "https://www.sampleshop.example/static/mobile-pages/membershipKR.html";
    public static final String MEMBER_SHIP_URL_VI = "https://www.sampleshop.example/static/mobile-pages/membershipVI.html";
    /**
     * The about-us pages use hyphenated suffixes (-KR, -VI), unlike membershipKR and partnersKR,
     * so page names cannot be built by one rule.
     */
    public static final String ABOUT_US_URL_EN = "https://www.sampleshop.example/static/mobile-pages/about-us.html";
    public static final String ABOUT_US_URL_KR = "https://www.sampleshop.example/static/mobile-pages/about-us-KR.html";
    public static final String ABOUT_US_URL_VI = "https://www.sampleshop.example/static/mobile-pages/about-us-VI.html";
    public static final String PARTNER_WITH_US_URL_EN = "https://www.sampleshop.example/static/mobile-pages/partners.html";
    public static final String PARTNER_WITH_US_URL_KR = "https://www.sampleshop.example/static/mobile-pages/partnersKR.html";
    public static final String PARTNER_WITH_US_URL_VI = "https://www.sampleshop.example/static/mobile-pages/partnersVI.html";
    /**
     * FORGOT_VALUE and DEVICE_TYPE are both the String "1", not the int 1. Compare them with
     * equals; changing one does not change the other.
     */
    public static final String FORGOT_VALUE = "1";
    public static final String DEVICE_TYPE = "1";
    public static final String USER_PROFILE = "user_profile";
    /**
     * A String label. IMAGE_OPTION.REMOVE_IMAGE_PROFILE has the same simple name but is the int 4,
     * so qualify the name to get the intended type.
     */
    public static final String REMOVE_IMAGE_PROFILE = "Remove Image";

    public static final String CONTENT_MEDIA = "content://media";
    public static final String GOOGLE_PATH = "content://com.google.android";
    public static final String PICASSO_PATH = "content://com.sec.android.gallery3d.provider/picasa";
    public static final String DROP_BOX_PATH = "com.dropbox.android";

    /**
     * Both are keys whose values equal their names, not addresses.
     */
    public static final String PRIVATE_ACCOUNT_SUCCESS_URL = "PRIVATE_ACCOUNT_SUCCESS_URL";
    public static final String PRIVATE_ACCOUNT_FAILURE_URL = "PRIVATE_ACCOUNT_FAILURE_URL";
    /**
     * Each of these three has one %s, filled by String.format, in the segment between app/ and the
     * page name.
     */
    public static final String TERMS_N_CONDITIONS_URL = "https://www.sampleshop.example/api/app/%s/terms-of-services/";
    public static final String PRIVACY_POLICY_URL = "https://www.sampleshop.example/api/app/%s/privacy-policies/";
    public static final String MEMBERSHIP_URL = "https://www.sampleshop.example/api/app/%s/membership/";

    public static final int SPLASH_TIME_OUT = 200;
    public static final int COMPRESS = 1024;
    /**
     * Package-private: this and SAMPLE_SIZE are visible only inside com.pridabex.utils, unlike the
     * public constants around them.
     */
    static final int HEIGHT_WIDTH_IMAGE = 2;
    static final int SAMPLE_SIZE = 1;
    /**
     * CAMERA_CANCEL equals CAMERA_CODE (922) and CROP_CANCEL equals CAMERA_CROP_CODE (944). A
     * switch cannot list both of a pair as separate case labels, and an int comparison cannot tell
     * them apart.
     */
    public static final int CAMERA_CANCEL = 922;
    public static final int CROP_CANCEL = 944;
    public static final String IMAGE_PATH = "image_path";
    public static final String EXTERNAL_STORAGE = "external_storage";
    public static final String DROP_BOX = "dropbox";
    public static final String SHAPE = "shape";
    public static final String CIRCLE = "circle";
    public static final String PRICE_PURCHASED = "price_purchased";
    public static final String UPGRADE_REQUEST_TYPE = "upgrade_type";
    public static final int KOREA_COUNTRY_CODE = 113;
    public static final int RC_SIGN_IN = 9001;
    public static final int PERMISSIONS_REQUEST_CAMERA = 111;
    public static final int PERMISSIONS_REQUEST_FOR_GOOGLE = 222;
    public static final int HUNDRED = 100;
    public static final int YOU_TUBE_VIDEO_SELECTION = 1000;
    /**
     * Same text as OLD_DATE_FORMAT, so either name gives the identical pattern.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS";
    public static final int CAMERA_CODE = 922;
    public static final int DELETE_CODE = 9;
    public static final int GALLERY_CODE = 933;
    public static final int CAMERA_CROP_CODE = 944;
    public static final int GALLERY_CROP_CODE = 9162;
    public static final int EDIT_VIDEO_CODE = 1;
    public static final int DELETE_VIDEO_CODE = 2;
    public static final int REPORT_VIDEO_CODE = 8;
    /**
     * Has the same value as GALLERY_CROP_CODE (9162), so the two cannot be separate case labels in
     * one switch.
     */
    public static final int ADDED_VIDEO_TO_OTHER_BOARD = 9162;
    public static final int CROP_IMAGE_X_ASPECT_RATIO = 16;
    public static final int CROP_IMAGE_Y_ASPECT_RATIO = 9;
    /**
     * 500 × 9 / 16 = 281.25, so a 500 by 282 crop has nearly the same 16:9 shape as the aspect
     * ratio above.
     */
    public static final int CROP_IMAGE_BOARD_HEIGHT = 282;
    public static final int CROP_IMAGE_BOARD_WIDTH = 500;
    public static final String CROP_IMAGE_URL = "crop_image_url";

    /**
     * Shared by the whole process and false until setDisableFragmentAnimation(true) is called. It
     * keeps its value while the class stays loaded, until it is set back.
     */
    private static boolean disableFragmentAnimation;

    /**
     * The class holds only statics, and this private constructor stops instances from being
     * created outside it.
     */
    private Constants() {

    }

    public static boolean isDisableFragmentAnimation() {
        return disableFragmentAnimation;
    }

    public static void setDisableFragmentAnimation(boolean disableFragmentAnimation) {
        Constants.disableFragmentAnimation = disableFragmentAnimation;
    }

    /**
     * Returns the four codes below in the order written. Both "ko" and "kr" are present.
     */
    public static String[] getCOUNTRIES() {
        return COUNTRIES;
    }

    /**
     * Declared after its getter, which Java allows: a method body may read a static field declared
     * later, and the array is set during class initialization.
     */
    private final static String[] COUNTRIES = {"en", "ko", "kr", "vi"};

    /**
     * The nested ints of an annotation are implicitly public static final. The values run from 1
     * to 5 with no 0, so an int field left at its default of 0 is never a valid filter here.
     */
    @IntDef({ANALYTICS_FILTERS.SINCE_JOINING, ANALYTICS_FILTERS.LAST_7_DAYS, ANALYTICS_FILTERS.LAST_30_DAYS, ANALYTICS_FILTERS.LAST_12_MONTHS,
            ANALYTICS_FILTERS.SELECTED_RANGE})
    public @interface ANALYTICS_FILTERS {
        int SINCE_JOINING = 1;
        int LAST_7_DAYS = 2;
        int LAST_30_DAYS = 3;
        int LAST_12_MONTHS = 4;
        int SELECTED_RANGE = 5;
    }

    @IntDef({IMAGE_OPTION.CAMERA, IMAGE_OPTION.GALLERY, IMAGE_OPTION.CANCEL_PROFILE, IMAGE_OPTION.REMOVE_IMAGE_PROFILE})
    public @interface IMAGE_OPTION {
        int CAMERA = 1;
        int GALLERY = 2;
        int CANCEL_PROFILE = 3;
        int REMOVE_IMAGE_PROFILE = 4;
    }

    @IntDef({FEED_TYPE.EXPLORE, FEED_TYPE.FOLLOWING, FEED_TYPE.TRENDING})
    public @interface FEED_TYPE {
        int EXPLORE = 1;
        int FOLLOWING = 2;
        int TRENDING = 3;
    }

    /**
     * The values are not in declaration order: BLOGS is 2 and VIDEOS is 3. FEED_SUB_TYPE uses the
     * same numbers for the same names, so the two can be compared by value. TAG_PRODUCT = 5 has no
     * sub-type counterpart.
     */
    @IntDef({FEED_ITEM_TYPE.BOARDS, FEED_ITEM_TYPE.VIDEOS, FEED_ITEM_TYPE.PRODUCTS, FEED_ITEM_TYPE.BLOGS, FEED_ITEM_TYPE.TAG_PRODUCT})
    public @interface FEED_ITEM_TYPE {
        int BOARDS = 1;
        int VIDEOS = 3;
        int PRODUCTS = 4;
        int BLOGS = 2;
        int TAG_PRODUCT = 5;
    }

    /**
     * ALL = 0 is also the default value of an unset int field.
     */
    @IntDef({FEED_SUB_TYPE.BOARDS, FEED_SUB_TYPE.VIDEOS, FEED_SUB_TYPE.PRODUCTS, FEED_SUB_TYPE.BLOGS, FEED_SUB_TYPE.ALL})
    public @interface FEED_SUB_TYPE {
        int ALL = 0;
        int BOARDS = 1;
        int VIDEOS = 3;
        int PRODUCTS = 4;
        int BLOGS = 2;
    }

    /**
     * Numbered differently from FEED_SUB_TYPE: here videos is 2 and blogs is 4, so values from the
     * two groups must not be mixed.
     */
    @IntDef({BOARD_ITEM.BOARD_ITEMS_ALL, BOARD_ITEM.BOARD_ITEMS_VIDEOS, BOARD_ITEM.BOARD_ITEMS_PRODUCTS, BOARD_ITEM.BOARD_ITEMS_BLOGS})
    public @interface BOARD_ITEM {
        int BOARD_ITEMS_ALL = 1;
        int BOARD_ITEMS_VIDEOS = 2;
        int BOARD_ITEMS_PRODUCTS = 3;
        int BOARD_ITEMS_BLOGS = 4;

    }

    /**
     * Codes 1 to 14, one per failed check, with 0 outside the set.
     */
    @IntDef({AccountValidation.EMPTY_FIRST_NAME, AccountValidation.EMPTY_LAST_NAME, AccountValidation.EMPTY_USER_NAME, AccountValidation.USER_NAME_ALREADY_EXIST,
            AccountValidation.INVALID_USER_NAME, AccountValidation.EMPTY_MOBILE_NUMBER, AccountValidation.INVALID_MOBILE_NUMBER, AccountValidation.EMPTY_LANGUAGE,
            AccountValidation.EMPTY_COUNTRY, AccountValidation.EMPTY_EMAIL, AccountValidation.INVALID_EMAIL, AccountValidation.EMPTY_MESSAGE, AccountValidation.EMPTY_NAME, AccountValidation.EMPTY_SUBJECT})
    public @interface AccountValidation {
        int EMPTY_FIRST_NAME = 1;
        int EMPTY_LAST_NAME = 2;
        int EMPTY_USER_NAME = 3;
        int USER_NAME_ALREADY_EXIST = 4;
        int INVALID_USER_NAME = 5;
        int EMPTY_MOBILE_NUMBER = 6;
        int INVALID_MOBILE_NUMBER = 7;
        int EMPTY_LANGUAGE = 8;
        int EMPTY_COUNTRY = 9;
        int EMPTY_EMAIL = 10;
        int INVALID_EMAIL = 11;
        int EMPTY_MESSAGE = 12;
        int EMPTY_NAME = 13;
        int EMPTY_SUBJECT = 14;
    }

    /**
     * The numbers overlap with AccountValidation and AccountDetails, so a code means nothing
     * without knowing its group.
     */
    @IntDef({TransferDetailsValidation.EMPTY_CEO_NAME, TransferDetailsValidation.EMPTY_COMPANY_NAME, TransferDetailsValidation.EMPTY_BUSINESS_REG_NUMBER,
            TransferDetailsValidation.EMPTY_PRIVATE_ACCOUNT_NAME, TransferDetailsValidation.EMPTY_RESIDENCE_REG_NUMBER})
    public @interface TransferDetailsValidation {
        int EMPTY_CEO_NAME = 1;
        int EMPTY_COMPANY_NAME = 2;
        int EMPTY_BUSINESS_REG_NUMBER = 3;
        int EMPTY_PRIVATE_ACCOUNT_NAME = 4;
        int EMPTY_RESIDENCE_REG_NUMBER = 5;
    }

    @IntDef({AccountDetails.EMPTY_ACCOUNT_NUMBER, AccountDetails.EMPTY_ACCOUNT_HOLDER, AccountDetails.EMPTY_BANK_ID, AccountDetails.EMPTY_BANK_NAME})
    public @interface AccountDetails {
        int EMPTY_ACCOUNT_NUMBER = 1;
        int EMPTY_ACCOUNT_HOLDER = 2;
        int EMPTY_BANK_ID = 3;
        int EMPTY_BANK_NAME = 4;
    }

    /**
     * Only the exact numbers matter, and they are sparse: 110, 111, 200, 301 to 303, 310, 311 and
     * 401. Changing one breaks matching with whatever produces that value.
     */
    @IntDef({ResponseStatus.STATUS_SUCCESS, ResponseStatus.STATUS_ERROR, ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED, ResponseStatus.STATUS_ERROR_USER_DEACTIVATED,
            ResponseStatus.STATUS_COMPLETE_USER_PROFILE, ResponseStatus.STATUS_RESET_USER_PASSWORD, ResponseStatus.STATUS_NOT_ALLOWED_TAGGING,
            ResponseStatus.STATUS_SAME_FRAME_OCCUPIED, ResponseStatus.STATUS_SAME_PRODUCT_TAGGED})
    public @interface ResponseStatus {
        int STATUS_SUCCESS = 200;
        int STATUS_ERROR = 111;
        int STATUS_ERROR_USER_DEACTIVATED = 110;
        int STATUS_ACCESS_TOKEN_EXPIRED = 401;
        int STATUS_COMPLETE_USER_PROFILE = 310;
        int STATUS_RESET_USER_PASSWORD = 311;
        int STATUS_NOT_ALLOWED_TAGGING = 301;
        int STATUS_SAME_FRAME_OCCUPIED = 302;
        int STATUS_SAME_PRODUCT_TAGGED = 303;
    }

    /**
     * 0 is STATUS_NO_UPDATE, the same as an unset int.
     */
    @IntDef({VersionStatus.STATUS_NO_UPDATE, VersionStatus.STATUS_UPDATE, VersionStatus.STATUS_FORCE_UPDATE})
    public @interface VersionStatus {
        int STATUS_NO_UPDATE = 0;
        int STATUS_UPDATE = 1;
        int STATUS_FORCE_UPDATE = 2;
    }

    @IntDef({WishListStatusChange.STATUS_WISH_LIST_EXIST, WishListStatusChange.STATUS_NO_WISH_LIST})
    public @interface WishListStatusChange {
        int STATUS_WISH_LIST_EXIST = 1;
        int STATUS_NO_WISH_LIST = 2;
    }

    @IntDef({BoardItemUpdateStatus.STATUS_REMOVE_PRODUCT, BoardItemUpdateStatus.STATUS_REMOVE_VIDEO})
    public @interface BoardItemUpdateStatus {
        int STATUS_REMOVE_PRODUCT = 1;
        int STATUS_REMOVE_VIDEO = 2;
    }

    @IntDef({UpdateStatus.STATUS_EDIT, UpdateStatus.STATUS_DELETE, UpdateStatus.STATUS_ADD, UpdateStatus.STATUS_CHANGE_COUNT,
            UpdateStatus.STATUS_ADD_PRODUCT, UpdateStatus.STATUS_FEATURE_CHANGED, UpdateStatus.STATUS_SUBSCRIPTION_CHANGED, UpdateStatus.STATUS_ACTIVATION_CHANGED})
    public @interface UpdateStatus {
        int STATUS_EDIT = 1;
        int STATUS_DELETE = 2;
        int STATUS_ADD = 3;
        int STATUS_CHANGE_COUNT = 4;
        int STATUS_ADD_PRODUCT = 5;
        int STATUS_FEATURE_CHANGED = 6;
        int STATUS_SUBSCRIPTION_CHANGED = 7;
        int STATUS_ACTIVATION_CHANGED = 8;
    }

    @IntDef({MemberType.MEMBER_GREEN, MemberType.MEMBER_BLUE, MemberType.MEMBER_RED, MemberType.MEMBER_PURPLE, MemberType.MEMBER_WHITE, MemberType.MEMBER_SUPER_WHITE})
    public @interface MemberType {
        int MEMBER_GREEN = 1;
        int MEMBER_BLUE = 2;
        int MEMBER_RED = 3;
        int MEMBER_PURPLE = 4;
        int MEMBER_WHITE = 5;
        int MEMBER_SUPER_WHITE = 6;

    }

    /**
     * Uses 1 and 2 for the purple and white levels, not the MemberType numbers 4 and 5, so a value
     * must be mapped between the groups rather than reused.
     */
    @IntDef({UpgradeType.PURPLE_MEMBERSHIP, UpgradeType.WHITE_MEMBERSHIP})
    public @interface UpgradeType {
        int PURPLE_MEMBERSHIP = 1;
        int WHITE_MEMBERSHIP = 2;
    }

    @IntDef({Boards.OPTION_SHARE, Boards.OPTION_EDIT, Boards.OPTION_COPY, Boards.OPTION_DELETE, Boards.OPTION_MARK_FEATURE, Boards.OPTION_SUBSCRIBE,
            Boards.OPTION_ACTIVATE_DEACTIVATE, Boards.OPTION_REPORT, Boards.OPTION_MOVE_TO_FIRST})
    public @interface Boards {
        int OPTION_SHARE = 1;
        int OPTION_EDIT = 2;
        int OPTION_COPY = 3;
        int OPTION_DELETE = 4;
        int OPTION_MARK_FEATURE = 5;
        int OPTION_SUBSCRIBE = 6;
        int OPTION_ACTIVATE_DEACTIVATE = 7;
        int OPTION_REPORT = 8;
        int OPTION_MOVE_TO_FIRST = 9;
    }

    @IntDef({FilterType.SINGLE_SELECTION_RADIO, FilterType.MULTI_SELECTION_CHECKBOX, FilterType.SINGLE_SELECTION_CHECKBOX})
    public @interface FilterType {
        int SINGLE_SELECTION_RADIO = 1;
        int MULTI_SELECTION_CHECKBOX = 2;
        int SINGLE_SELECTION_CHECKBOX = 3;
    }

    @IntDef({AccountType.CORPORATE_TYPE, AccountType.PRIVATE_TYPE})
    public @interface AccountType {
        int CORPORATE_TYPE = 1;
        int PRIVATE_TYPE = 2;
    }

    /**
     * Both this group and ProductThumbsUpDownStatus use 0 and 1, with different meanings.
     */
    @IntDef({ProductThumbsUpDownCancelStatus.THUMBS_UP_DOWN_CANCEL, ProductThumbsUpDownCancelStatus.THUMBS_UP_DOWN})
    public @interface ProductThumbsUpDownCancelStatus {
        int THUMBS_UP_DOWN_CANCEL = 0;
        int THUMBS_UP_DOWN = 1;
    }

    /**
     * THUMBS_DOWN is 0 and THUMBS_UP is 1, even though the IntDef list names THUMBS_UP first.
     */
    @IntDef({ProductThumbsUpDownStatus.THUMBS_UP, ProductThumbsUpDownStatus.THUMBS_DOWN})
    public @interface ProductThumbsUpDownStatus {
        int THUMBS_DOWN = 0;
        int THUMBS_UP = 1;
    }

    @IntDef({ProductUpdateStatus.LIKE_DISLIKE, ProductUpdateStatus.WISH_LIST})
    public @interface ProductUpdateStatus {
        int LIKE_DISLIKE = 0;
        int WISH_LIST = 1;
    }

    /**
     * A stored value is found only under the exact key string. Changing a value here leaves data
     * written under the old string unread. Some keys are lower-case and others upper-case, and
     * each must match exactly.
     */
    @StringDef({PreferenceUtils.KEY_LANG_TIME_PREFIX, PreferenceUtils.KEY_PUBLIC_ACCESS_TOKEN, PreferenceUtils.KEY_PRIVATE_ACCESS_TOKEN,
            PreferenceUtils.IS_FIRST_TIME, PreferenceUtils.KEY_COUNTRY_CODE_IP, PreferenceUtils.KEY_CATALOG_COUNTRY,
            PreferenceUtils.KEY_RESIDENTIAL_COUNTRY, PreferenceUtils.KEY_FCM_TOKEN, PreferenceUtils.KEY_USER_ID, PreferenceUtils.KEY_MEMBER_TYPE,
            PreferenceUtils.KEY_NOTIFICATION_TYPE, PreferenceUtils.IS_NETWORK_CONNECTION_AVAILABLE, PreferenceUtils.IS_SOCIAL_LOGIN,
            PreferenceUtils.NEW_BROADCAST_MESSAGE, PreferenceUtils.KEY_USER_IMAGE, PreferenceUtils.KEY_USER_NAME, PreferenceUtils.KEY_USER_EMAIL,
            PreferenceUtils.KEY_PHONE_DEFAULT_LANGUAGE, PreferenceUtils.IS_NICE_ID_VERIFIED, PreferenceUtils.KEY_VIEW_PROFILE, PreferenceUtils.SUGGESTIONS_ON_FEED_HIDE_TIME,
            PreferenceUtils.IS_ALL_PRODUCTS, PreferenceUtils.DEVICE_LANGUAGE})
    public @interface PreferenceUtils {
        // The value ends in _NEW, unlike the constant's name; only the value is used as the key.
        String KEY_LANG_TIME_PREFIX = "KEY_LANG_TIME_PREFIX_NEW";
        String KEY_PUBLIC_ACCESS_TOKEN = "key_public_access_token";
        String KEY_USER_ID = "KEY_USER_ID";
        String KEY_PRIVATE_ACCESS_TOKEN = "key_private_access_token";
        String IS_FIRST_TIME = "IS_FIRST_TIME";
        String KEY_COUNTRY_CODE_IP = "KEY_COUNTRY_CODE_IP";
        String KEY_CATALOG_COUNTRY = "KEY_CATALOG_COUNTRY";
        String KEY_RESIDENTIAL_COUNTRY = "KEY_RESIDENTIAL_COUNTRY";
        String KEY_FCM_TOKEN = "key_fcm_token";
        String KEY_MEMBER_TYPE = "KEY_MEMBER_TYPE";
        String KEY_NOTIFICATION_TYPE = "KEY_NOTIFICATION_TYPE";
        String IS_NETWORK_CONNECTION_AVAILABLE = "IS_NETWORK_CONNECTION_AVAILABLE";
        String IS_SOCIAL_LOGIN = "IS_SOCIAL_LOGIN";
        String NEW_BROADCAST_MESSAGE = "NEW_BROADCAST_MESSAGE";
        String KEY_USER_IMAGE = "KEY_USER_IMAGE";
        String KEY_USER_NAME = "KEY_USER_NAME";
        String KEY_USER_EMAIL = "key_user_email";
        String KEY_PHONE_DEFAULT_LANGUAGE = "KEY_PHONE_DEFAULT_LANGUAGE";
        String IS_NICE_ID_VERIFIED = "IS_NICE_ID_VERIFIED";
        String KEY_VIEW_PROFILE = "KEY_VIEW_PROFILE";
        String SUGGESTIONS_ON_FEED_HIDE_TIME = "SUGGESTIONS_ON_FEED_HIDE_TIME";
        String IS_ALL_PRODUCTS = "IS_ALL_PRODUCTS";
        String DEVICE_LANGUAGE = "DEVICE_LANGUAGE";
    }

    /**
     * "en" and "ko" match entries of COUNTRIES, which also holds "kr" and "vi". Only these two are
     * accepted where this annotation is applied.
     */
    @StringDef({PrefLanguage.ENGLISH, PrefLanguage.KOREAN})
    public @interface PrefLanguage {
        String ENGLISH = "en";
        String KOREAN = "ko";
    }

    @IntDef({NotificationType.PRICE_DROP, NotificationType.USER_TAGGED_PRODUCT_PURCHASE_VIDEO, NotificationType.VIDEO_OWNER_PRODUCT_PURCHASE,
            NotificationType.BOARD_PRODUCT_PURCHASE, NotificationType.SUBSCRIBED_BOARD, NotificationType.BROADCAST_MESSAGE,
            NotificationType.COPIED_BOARD_PRODUCT_PURCHASE})
    public @interface NotificationType {
        int PRICE_DROP = 1;
        int USER_TAGGED_PRODUCT_PURCHASE_VIDEO = 2;
        int VIDEO_OWNER_PRODUCT_PURCHASE = 3;
        int BOARD_PRODUCT_PURCHASE = 4;
        int SUBSCRIBED_BOARD = 5;
        int BROADCAST_MESSAGE = 6;
        int COPIED_BOARD_PRODUCT_PURCHASE = 7;
    }

    @IntDef({FollowersType.FOLLOWINGS_TYPE, FollowersType.FOLLOWERS_TYPE})
    public @interface FollowersType {
        int FOLLOWINGS_TYPE = 1;
        int FOLLOWERS_TYPE = 2;
    }

    @IntDef({SortBoardsBy.BY_TITLE, SortBoardsBy.BY_DATE})
    public @interface SortBoardsBy {
        int BY_TITLE = 0;
        int BY_DATE = 1;
    }

    /**
     * BY_TITLE and BY_DATE have the same values here as in SortBoardsBy (0 and 1); this group adds
     * 2.
     */
    @IntDef({SortVideosBy.BY_TITLE, SortVideosBy.BY_DATE, SortVideosBy.BY_TAGGED_PRODUCTS})
    public @interface SortVideosBy {
        int BY_TITLE = 0;
        int BY_DATE = 1;
        int BY_TAGGED_PRODUCTS = 2;
    }

    @IntDef({UserBoardType.OTHER_SCREENS, UserBoardType.MANAGE_BOARDS})
    public @interface UserBoardType {
        int OTHER_SCREENS = 0;
        int MANAGE_BOARDS = 1;
    }

    /**
     * Contiguous from 0 to 7 in the order declared.
     */
    @IntDef({Settings.SHARE, Settings.MY_PURCHASE, Settings.ANALYTICS, Settings.USER_SETTINGS, Settings.LOGOUT, Settings.USER_SUBSCRIBED_BOARD, Settings.USER_EARNINGS, Settings.BROADCAST_MESSAGES})
    public @interface Settings {
        int SHARE = 0;
        int MY_PURCHASE = 1;
        int ANALYTICS = 2;
        int USER_SETTINGS = 3;
        int LOGOUT = 4;
        int USER_SUBSCRIBED_BOARD = 5;
        int USER_EARNINGS = 6;
        int BROADCAST_MESSAGES = 7;
    }

    /**
     * Contiguous from 0 to 8 in the order declared.
     */
    @IntDef({ByScreenName.MANAGE_VIDEOS, ByScreenName.VIDEO_DETAIL, ByScreenName.MANAGE_BOARD, ByScreenName.BOARD_DETAIL,
            ByScreenName.SUBSCRIBED_BOARD, ByScreenName.MY_BOARD, ByScreenName.MY_PROFILE, ByScreenName.SEARCH_SCREEN, ByScreenName.OTHER_PROFILE})
    public @interface ByScreenName {
        int MANAGE_VIDEOS = 0;
        int VIDEO_DETAIL = 1;
        int MANAGE_BOARD = 2;
        int BOARD_DETAIL = 3;
        int SUBSCRIBED_BOARD = 4;
        int MY_BOARD = 5;
        int MY_PROFILE = 6;
        int SEARCH_SCREEN = 7;
        int OTHER_PROFILE = 8;
    }

    /**
     * Even numbers 0, 2 and 4. SortBy uses 0, 1 and 2 for the same names: HIGH_TO_LOW is 2 here
     * but 1 in SortBy, and 2 in SortBy means TITLE. Convert between the groups by name, never by
     * passing one group's value as the other's.
     */
    @IntDef({RadioSortBy.LOW_TO_HIGH, RadioSortBy.HIGH_TO_LOW, RadioSortBy.TITLE})
    public @interface RadioSortBy {
        int LOW_TO_HIGH = 0;
        int HIGH_TO_LOW = 2;
        int TITLE = 4;
    }

    @IntDef({SortBy.LOW_TO_HIGH, SortBy.HIGH_TO_LOW, SortBy.TITLE, SortBy.SAME_CLICK})
    public @interface SortBy {
        int LOW_TO_HIGH = 0;
        int HIGH_TO_LOW = 1;
        int TITLE = 2;
        // -1 lies outside the 0 to 2 range of the three sort orders.
        int SAME_CLICK = -1;
    }

    @IntDef({SortWishListBy.ALPHABETICAL, SortWishListBy.NUMBER_OF_TAGS})
    public @interface SortWishListBy {
        int ALPHABETICAL = 0;
        int NUMBER_OF_TAGS = 1;
    }

    /**
     * CREATE is 0 and EDIT is 1, the reverse of the order in the IntDef list.
     */
    @IntDef({WishListAction.EDIT, WishListAction.CREATE})
    public @interface WishListAction {
        int CREATE = 0;
        int EDIT = 1;
    }

    @IntDef({VIDEOS.ALL_VIDEOS, VIDEOS.ONLY_MINE_VIDEOS})
    public @interface VIDEOS {
        // ONLY_MINE_VIDEOS is 0, the default of an unset int.
        int ONLY_MINE_VIDEOS = 0;
        int ALL_VIDEOS = 1;
    }

    @IntDef({AddOption.VIDEO, AddOption.BOARD})
    public @interface AddOption {
        int VIDEO = 1;
        int BOARD = 2;
    }

    @IntDef({Sort.BY_FRAME_TIME, Sort.BY_DATE})
    public @interface Sort {
        // BY_DATE is 2 here, while SortBoardsBy.BY_DATE and SortVideosBy.BY_DATE are 1.
        int BY_FRAME_TIME = 1;
        int BY_DATE = 2;
    }

    @IntDef({PriceAlert.DELETE_ONE_ALERT, PriceAlert.DELETE_ALL_ALERTS})
    public @interface PriceAlert {
        int DELETE_ONE_ALERT = 0;
        int DELETE_ALL_ALERTS = 1;
    }

    @IntDef({FollowRelationship.FOLLOWING, FollowRelationship.FOLLOW})
    public @interface FollowRelationship {
        int FOLLOWING = 1;
        int FOLLOW = 2;
    }
}
