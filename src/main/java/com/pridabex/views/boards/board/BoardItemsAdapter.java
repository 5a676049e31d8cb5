/*
 * Renders a board's mixed items in a RecyclerView, choosing a video, product or blog row from each
 * item's type. getItemViewType maps the item type to one of three private view types,
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Each holder keeps
 * the element it was last bound to, and its click and long-press listeners act on that element.
 * Taps open product, video, blog or tagged-product screens through the hosting activity. Long
 * presses go to the LongPressListenerBoardItem passed in.
 */
package com.pridabex.views.boards.board;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.utils.AppStringUtil;
import com.pridabex.utils.Constants;
import com.pridabex.utils.FormatMatch;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.board.blog.BlogDetailFragment;
import com.pridabex.views.home.addvideo.tagproducts.products.tagging.ProductDetailFragment;
import com.pridabex.views.home.myprofile.alltaggedproduct.AllTaggedProductFragment;
import com.pridabex.views.home.myprofile.videodetail.VideoDetailActivity;
import com.pridabex.views.model.ProductModel;

import io.swagger.client.model.BoardItemListElement;
import io.swagger.client.model.UserVideo;

import java.util.List;

import org.jsoup.Jsoup;

public class BoardItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BoardItemListElement> mBoardItems;
    private BaseActivity baseActivity;
    private LongPressListenerBoardItem listenerBoardItem;
    /**
     * Display options for the image loader. Each bind rebuilds them with the placeholder suited to
     * its row type, replacing the value set in the constructor.
     */
    private DisplayImageOptions options;

    private final ImageLoader imageLoader;
    private final static int ITEM_VIDEO = 0;
    private final static int ITEM_PRODUCT = 1;
    private final static int ITEM_BLOG = 2;
    /**
     * Compared with BOARD_ITEMS_ALL to decide whether blog rows show their representation view.
     */
    private int screenNo;

    /**
     * The list is stored by reference, so later changes to it appear once the adapter is notified.
     */
    BoardItemsAdapter(LongPressListenerBoardItem listener, List<BoardItemListElement> boardItems,
                      BaseActivity context, int screenNo) {
        baseActivity = context;
        listenerBoardItem = listener;
        mBoardItems = boardItems;
        imageLoader = ImageLoader.getInstance();
        this.screenNo = screenNo;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_picture_thumbnail)
                .showImageForEmptyUri(R.drawable.ic_picture_thumbnail)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_picture_thumbnail)
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is one of the three constants from getItemViewType. Any other value falls back
        // to a video row.
        switch (viewType) {
            case ITEM_PRODUCT:
                return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_board_product, parent, false));
            case ITEM_BLOG:
                return new BlogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_board_blog, parent, false));
            case ITEM_VIDEO:
            default:
                return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_board_video, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any item type other than videos and products, including unknown ones, is rendered as a
        // blog row.
        switch (mBoardItems.get(position).getItemType()) {
            case Constants.BOARD_ITEM.BOARD_ITEMS_VIDEOS:
                return ITEM_VIDEO;
            case Constants.BOARD_ITEM.BOARD_ITEMS_PRODUCTS:
                return ITEM_PRODUCT;
            case Constants.BOARD_ITEM.BOARD_ITEMS_BLOGS:
            default:
                return ITEM_BLOG;

        }
    }

    @Override
    public int getItemCount() {
        return mBoardItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was set when it was created, so each binder's cast matches the
        // holder's class.
        switch (holder.getItemViewType()) {
            case ITEM_PRODUCT:
                setProductView(holder, position);
                break;
            case ITEM_VIDEO:
                setVideoView(holder, position);
                break;
            case ITEM_BLOG:
            default:
                setBlog((BlogViewHolder) holder, position);
                break;
        }

    }

    /**
     * Binds the element to the holder first so its listeners use this item. It then loads the
     * thumbnail from a fixed blogs path plus the image name, using the blog placeholder for the
     * loading, empty and failed states.
     */
    private void setBlog(BlogViewHolder holder, int position) {
        BoardItemListElement blog = mBoardItems.get(position);
        holder.setBoard(blog);
        holder.tvBlogName.setText(blog.getName());
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_default_blog)
                .showImageForEmptyUri(R.drawable.ic_default_blog)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_default_blog)
                .resetViewBeforeLoading(true)
                .build();
        ImageViewAware imageAware = new ImageViewAware(holder.ivBlogImage, false);
        imageLoader.displayImage("https://images.app.example/images/blogs/thumb_300px/" + blog.getImage(), imageAware, options);
        if (screenNo == Constants.BOARD_ITEM.BOARD_ITEMS_ALL) {
            holder.ivBlogRepresentation.setVisibility(View.VISIBLE);
        } else {
            holder.ivBlogRepresentation.setVisibility(View.GONE);
        }
        // The description is parsed as HTML and only its text is shown. Example: "<p>Hi
        // <b>there</b></p>" appears as "Hi there".
        holder.tvDescription.setText(Jsoup.parse(mBoardItems.get(position).getDescription()).text());
    }

    private void setVideoView(RecyclerView.ViewHolder holder, int position) {
        BoardItemListElement video = mBoardItems.get(position);
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        videoHolder.tvVideoName.setText(video.getName());
        // Picks the plural string only for counts above one. Example: 3 formats key_count_products
        // with "3", while 1 or 0 use key_count_product. A null count shows key_count_product with
        // "0".
        String productCount = "";
        if (video.getTaggedProduct() != null) {
            if (video.getTaggedProduct() > 1) {
                productCount = String.format(baseActivity.getLangString(R.string.key_count_products),
                        String.valueOf(video.getTaggedProduct()));
            } else {
                productCount = String.format(baseActivity.getLangString(R.string.key_count_product),
                        String.valueOf(video.getTaggedProduct()));
            }
        } else {
            productCount = String.format(baseActivity.getLangString(R.string.key_count_product),
                    String.valueOf(0));
        }
        // The board name is filled but hidden right after, so it never shows in this row.
        videoHolder.tvBoardName.setText(video.getBoard() != null ? video.getBoard().getName() : "");
        videoHolder.tvBoardName.setVisibility(View.GONE);
        videoHolder.tvProductCount.setText(productCount);
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_video_thumbnail)
                .showImageForEmptyUri(R.drawable.ic_video_thumbnail)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_video_thumbnail)
                .resetViewBeforeLoading(true)
                .build();
        ImageViewAware imageAware = new ImageViewAware(videoHolder.ivVideoPic, false);
        // Stores the element so that both the row tap and the product-count tap target this video.
        videoHolder.setVideo(video);
        imageLoader.displayImage(video.getImage(), imageAware, options);
        // A null staff flag is treated as false, which hides the admin badge.
        if (video.getIsStaff() != null && video.getIsStaff()) {
            videoHolder.ivAdminVideo.setVisibility(View.VISIBLE);
        } else {
            videoHolder.ivAdminVideo.setVisibility(View.GONE);
        }
    }

    private void setProductView(RecyclerView.ViewHolder holder, int position) {
        BoardItemListElement product = mBoardItems.get(position);
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        productHolder.tvProductName.setText(product.getName());
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_picture_thumbnail)
                .showImageForEmptyUri(R.drawable.ic_picture_thumbnail)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_picture_thumbnail)
                .resetViewBeforeLoading(true)
                .build();
        // A null or empty image skips the loader and sets the placeholder directly.
        if (product.getImage() != null && !product.getImage().isEmpty()) {
            ImageViewAware imageAware = new ImageViewAware(productHolder.ivProductImage, false);
            imageLoader.displayImage(product.getImage(), imageAware, options);
        } else {
            productHolder.ivProductImage.setImageResource(R.drawable.ic_picture_thumbnail);
        }
        productHolder.setProduct(product);
        // The price text joins the symbol from convertHexToCurrency, a space and the number
        // formatted by FormatMatch. AppStringUtil then formats that text, receiving the symbol as
        // a separate argument.
        Spanned currencySymbol = baseActivity.convertHexToCurrency(product.getPriceSymbol());
        String completePrice = currencySymbol + " " + FormatMatch.getNumberFormat(product.getPrice(), baseActivity);
        productHolder.tvProductPrice.setText(new AppStringUtil().getFormattedCurrency(baseActivity, completePrice, "" + currencySymbol, 2, R.color.colorInvalidCode, 1.0F));
        productHolder.ivProductImage.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    /**
     * The id is simply the adapter position, so it changes whenever items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Product row: a tap opens product detail, and a long press offers options only under the
     * conditions checked in onLongClick.
     */
    private class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView ivProductImage;
        private TextView tvProductName, tvProductPrice;
        private BoardItemListElement product;

        ProductViewHolder(View itemView) {
            super(itemView);
            ivProductImage = (ImageView) itemView.findViewById(R.id.item_board_product_iv_image);
            tvProductName = (TextView) itemView.findViewById(R.id.item_board_product_tv_name);
            tvProductPrice = (TextView) itemView.findViewById(R.id.item_board_product_tv_price);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * Board id cast to int, or -1 when the item has no board.
         */
        private int getProductBoardId() {
            return product.getBoard() != null ? (int) product.getBoard().getId() : -1;
        }

        private int getCopiedBoardId() {
            return product.getSource() != null ? getProductBoardId() : -1;
        }

        public void setProduct(BoardItemListElement product) {
            this.product = product;
        }

        @Override
        public void onClick(View view) {
            ProductModel model = new ProductModel();
            // A source, when present, takes the place of the item's board. Example: source 12 on
            // board 40 puts 12 in the model and 40 as the last argument. With no source, 40 goes
            // in the model and -1 as the last argument.
            model.setBoardId(product.getSource() != null ? product.getSource() : getProductBoardId());
            model.setVideoSlug(null);
            // No video context is passed: the slug is null and the video id and frame time are -1.
            model.setVideoId(-1);
            model.setFrameTime(-1);
            baseActivity.pushFragments(ProductDetailFragment.getFragment(product.getId(), false, null, true, model, getCopiedBoardId()), null, true, false);
        }

        @Override
        public boolean onLongClick(View view) {
            // Options open only outside public access, for items without a source, on a board
            // whose owner is not staff. A press that opens them is consumed, so no click follows
            // when the finger lifts; any other long press is left to the click.
            if (!baseActivity.isPublicAccess() && product.getSource() == null && product.getBoard() != null && ifNotSuperUser()) {
                listenerBoardItem.onLongPressed(product, Constants.BOARD_ITEM.BOARD_ITEMS_PRODUCTS);
                return true;
            }
            return false;
        }

        /**
         * True only when the owner is known and not flagged as staff. A null staff flag counts as
         * not staff, while a missing owner returns false and blocks the options.
         */
        private boolean ifNotSuperUser() {
            return product.getBoard().getOwner() != null && (product.getBoard().getOwner().getIsStaff() == null || !product.getBoard().getOwner().getIsStaff());
        }
    }

    /**
     * Video row: a tap opens the video detail screen, and a tap on the product count opens its
     * tagged products.
     */
    private class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView ivAdminVideo;
        private TextView tvVideoName, tvProductCount, tvBoardName;
        private ImageView ivVideoPic;

        private BoardItemListElement video;

        VideoViewHolder(View itemView) {
            super(itemView);
            ivAdminVideo = (ImageView) itemView.findViewById(R.id.item_board_video_iv_is_admin);
            tvVideoName = (TextView) itemView.findViewById(R.id.item_board_video_tv_name);
            tvProductCount = (TextView) itemView.findViewById(R.id.layout_product_count_tv_count);
            tvBoardName = (TextView) itemView.findViewById(R.id.item_board_video_tv_board_name);
            ivVideoPic = (ImageView) itemView.findViewById(R.id.item_board_video_featured_iv_video);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Video Detail Activity
                    Intent intent = new Intent(baseActivity, VideoDetailActivity.class);
                    // Passes the slug and id of the element last bound, then starts the activity
                    // with request code 1 so the hosting activity receives its result.
                    intent.putExtra("KEY_INTENT_TAGGED_PRODUCT", video.getSlug());
                    intent.putExtra("KEY_INTENT_ITEM_ID", video.getId());
                    baseActivity.startActivityForResult(intent, 1);

                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Unlike product rows, video long presses are always reported and consumed,
                    // whatever the access mode or owner.
                    listenerBoardItem.onLongPressed(video, Constants.BOARD_ITEM.BOARD_ITEMS_VIDEOS);
                    return true;
                }
            });
            // Taps on the product count go to this holder's onClick, apart from the row tap that
            // opens the video.
            tvProductCount.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only a non-null, non-zero tagged count opens the list. The UserVideo built below
            // copies the element's fields, mapping name to title and image to thumbnail.
            if (video.getTaggedProduct() != null && video.getTaggedProduct() != 0) {
                UserVideo video1 = new UserVideo();
                video1.setId(video.getId());
                video1.setTaggedProducts(video.getTaggedProduct());
                video1.setTitle(video.getName());
                video1.setOwner(video.getOwner());
                video1.setDescription(video.getDescription());
                video1.setOwnerFirstname(video.getOwnerFirstname());
                video1.setOwnerLastname(video.getOwnerLastname());
                video1.setSlug(video.getSlug());
                video1.setIsStaff(video.getIsStaff());
                video1.setThumbnail(video.getImage());
                video1.setBoards(video.getBoard());
                video1.setOwnerUsername(video.getOwnerUsername());
                baseActivity.pushFragments(AllTaggedProductFragment.getFragment(video1, false), null, true, false);
            }
        }

        public void setVideo(BoardItemListElement video) {
            this.video = video;
        }
    }

    /**
     * Blog row: a tap opens the blog detail, and a long press reports the blog to the listener.
     */
    private class BlogViewHolder extends RecyclerView.ViewHolder {
        private BoardItemListElement blog;
        private ImageView ivBlogImage;
        private TextView tvBlogName;
        private View ivBlogRepresentation;
        private TextView tvDescription;


        BlogViewHolder(View itemView) {
            super(itemView);
            ivBlogImage = (ImageView) itemView.findViewById(R.id.item_board_blog_iv_image);
            tvBlogName = (TextView) itemView.findViewById(R.id.item_board_blog_tv_blog_name);
            ivBlogRepresentation = itemView.findViewById(R.id.item_board_blog_iv_blog_representation);
            tvDescription = (TextView) itemView.findViewById(R.id.item_board_blog_tv_blog_description);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Like video rows, blog long presses are always reported and consumed.
                    listenerBoardItem.onLongPressed(blog, Constants.BOARD_ITEM.BOARD_ITEMS_BLOGS);
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the blog detail by the slug of the element last bound through
                    // setBoard.
                    baseActivity.pushFragments(BlogDetailFragment.getFragment(blog.getSlug()), null, true, false);
                }
            });
        }

        public void setBoard(BoardItemListElement blog) {
            this.blog = blog;
        }
    }
}
