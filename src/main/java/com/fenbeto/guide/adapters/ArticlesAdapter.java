/*
 * Shows articles as RecyclerView rows. Each row has a title, an image loaded through Glide and a
 * native ad block. Rows are inflated from one layout, and ButterKnife binds their fields. On bind,
 * each row is filled from the article at its position, and a tap on the row passes that article to
 * the listener set through setOnClickListenner. refreshList swaps the backing list and redraws
 * every row.
 */
package com.fenbeto.guide.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeto.guide.R;
import com.fenbeto.guide.interfaces.addOnClickListenner;
import com.fenbeto.guide.models.Article;
import com.fenbeto.guide.utils.AdsManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ViewHolder> {


    List<Article> articles;
    Activity context;
    int width;


    public ArticlesAdapter(Activity context, List<Article> articles, int width) {
        this.articles = articles;
        this.context = context;
        this.width = width;
    }

    /**
     * Keeps the caller's list reference rather than a copy; notifyDataSetChanged rebinds all
     * visible rows, which also requests a fresh ad for each of them.
     */
    public void refreshList(List<Article> articles){
        this.articles = articles;
        notifyDataSetChanged();
    }

    /**
     * Must be set before the first tap, because the row click handler in update calls it with no
     * null check.
     */
    addOnClickListenner onClickListenner;

    public void setOnClickListenner(addOnClickListenner onClickListenner){
        this.onClickListenner = onClickListenner;
    }

    @NonNull
    @Override
    public ArticlesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_recycler,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ArticlesAdapter.ViewHolder holder, int position) {
        // position stays below articles.size() because getItemCount reports that size.
        holder.update(articles.get(position));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.adViewBloc)
        LinearLayout adViewBloc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void update(final Article article){
            title.setText(article.getTitle());
            Glide.with(context).load(article.getImage()).centerCrop().into(image);

            // The lambda captures the article of this bind, so a recycled row reports the article
            // it was most recently bound to.
            itemView.setOnClickListener(v -> onClickListenner.onClick(article));


            // A recycled row still holds ads added by earlier binds; clearing the block first
            // keeps them from piling up.
            adViewBloc.removeAllViews();
            // The id follows the type: "admob" picks the AdMob unit and any other type the
            // Facebook one, which matches how loadNativeAdsInto chooses its loader; null as the
            // last argument makes the ad go straight into adViewBloc.
            AdsManager.loadNativeAdsInto(context,adViewBloc,AdsManager.NATIVE_BETWEEN_ARTICLE_TYPE,AdsManager.NATIVE_BETWEEN_ARTICLE_TYPE.equals("admob")?AdsManager.NATIVE_BETWEEN_ARTICLE_ADMOB:AdsManager.NATIVE_BETWEEN_ARTICLE_FACEBOOK,null);

        }

    }
}
