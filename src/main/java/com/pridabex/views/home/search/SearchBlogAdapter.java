/*
 * Shows a list of blog items as rows with title, cover image, staff badge and plain-text
 * description, and opens the blog's detail screen when a row is tapped. The constructor keeps the
 * caller's list by reference, so the caller changes that list and then notifies the adapter.
 * onBindViewHolder hands each holder its BlogItem through setBlog, and the holder's click handler
 * reads the slug from that stored item.
 */
package com.pridabex.views.home.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.wooclub.R;
import com.pridabex.views.BaseActivity;
import com.pridabex.views.boards.board.blog.BlogDetailFragment;

import io.swagger.client.model.BlogItem;

import java.util.List;

import org.jsoup.Jsoup;

public class SearchBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    private List<BlogItem> mUserBlog;
    private BaseActivity mBaseActivity;

    SearchBlogAdapter(List<BlogItem> userBlog, BaseActivity baseActivity) {
        this.mUserBlog = userBlog;
        imageLoader = ImageLoader.getInstance();
        // Options shared by every row: images are cached in memory and on disk and scaled exactly
        // to the view. The default blog drawable shows while loading, for an empty URI and on
        // failure. resetViewBeforeLoading clears a recycled view so the previous row's cover is
        // not left showing.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_default_blog)
                .showImageForEmptyUri(R.drawable.ic_default_blog)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.ic_default_blog)
                .resetViewBeforeLoading(true)
                .build();
        this.mBaseActivity = baseActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_board_blog, parent, false));
    }

    @Override
    public int getItemCount() {
        return mUserBlog.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        // The item is stored on the holder first so that a tap on a recycled row opens the blog
        // now bound to it, not the one bound before.
        holder.setBlog(mUserBlog.get(position));

        //Set the name of the blog.
        holder.tvVideoName.setText(mUserBlog.get(position).getTitle());

        ImageAware imageAware;
        //Set the representation image of the blog.
        if (mUserBlog.get(position).getOwner() != null) {
            imageAware = new ImageViewAware(holder.ivPic, false);
            imageLoader.displayImage("https://media.example/images/blogs/thumb_300px/" + mUserBlog.get(position).getCoverImage(), imageAware, options);
        } else {
            holder.ivPic.setImageResource(R.drawable.ic_default_blog);
        }

        // The badge needs an owner and a non-null true staff flag; checking for null first keeps
        // the Boolean from being unboxed while null.
        if (mUserBlog.get(position).getOwner() != null && mUserBlog.get(position).getOwner().getIsStaff() != null && mUserBlog.get(position).getOwner().getIsStaff()) {
            holder.ivAdminVideo.setVisibility(View.VISIBLE);
        } else {
            holder.ivAdminVideo.setVisibility(View.GONE);
        }

        // In search results the representation icon is hidden for every row.
        holder.ivBlogRepresentation.setVisibility(View.GONE);
        // The description is parsed as HTML and only its text content is shown, so tags never
        // reach the TextView.
        holder.tvDescription.setText(Jsoup.parse(mUserBlog.get(position).getDescription()).text());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private ImageView ivAdminVideo;
        private ImageView ivBlogRepresentation;

        private TextView tvVideoName;
        private TextView tvDescription;

        private ImageView ivPic;
        private BlogItem mBlogItem;

        ContentViewHolder(View itemView) {
            super(itemView);
            ivAdminVideo = (ImageView) itemView.findViewById(R.id.item_board_blog_iv_admin_blog);
            ivBlogRepresentation = (ImageView) itemView.findViewById(R.id.item_board_blog_iv_blog_representation);
            tvVideoName = (TextView) itemView.findViewById(R.id.item_board_blog_tv_blog_name);
            ivPic = (ImageView) itemView.findViewById(R.id.item_board_blog_iv_image);
            tvDescription = (TextView) itemView.findViewById(R.id.item_board_blog_tv_blog_description);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Opens the detail screen for the slug of the item last passed to setBlog.
            mBaseActivity.pushFragments(BlogDetailFragment.getFragment(mBlogItem.getBlogSlug()), null, true, false);
        }

        void setBlog(BlogItem blogItem) {
            this.mBlogItem = blogItem;
        }
    }
}
