/*
 * Builds a horizontal pager of group pages. The constructor inflates the subclass layout into
 * itself and makes one page per model from getViewpagerItemView. It fills each page's name and
 * member list, then hands the finished array to setViews. getGroupLayoutParams turns the
 * subclass's screen fractions into pixels, and that width also sets the page margin and the row
 * spacing. Pages are built once and kept, so the pager only adds and removes these same views.
 */
package com.garrora.xol.newclass.newclassroom.groupassemble;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The group gathering: one pager page per group (its name and a list of its members). The
 * subclass gives the layouts and the sizes: width and height as parts of the screen, the top and
 * left space in dp, the page margin and the row spacing as parts of the view's width.
 */
public abstract class BaseGroupAssembleView extends FrameLayout {
    /**
     * Never null: a null list given to the constructor becomes an empty one, which gives a pager
     * with no pages.
     */
    protected final List<GroupAssembleInfoModel> models;
    protected final int type;
    /**
     * Maps a page index to that page's member list; keys match the index into models.
     */
    protected Map<Integer, RecyclerView> recyclerViewMap = new HashMap<>();
    private final ViewPager viewPager;

    public BaseGroupAssembleView(Context context, List<GroupAssembleInfoModel> models, int type) {
        super(context);
        this.models = models == null ? new ArrayList<>() : models;
        this.type = type;
        // getLayoutId and every size getter run here, inside the base constructor, before any
        // subclass field is initialized, so they must not rely on subclass fields.
        inflate(context, getLayoutId(), this);
        // The layout must hold a ViewPager with this id, or the next calls fail on null.
        viewPager = findViewById(R.id.vp_group_assemble);
        int width = getGroupLayoutParams().width;
        // Margin and spacing scale with this view's width, not the screen's: a 1920 px screen with
        // width part 0.5 gives 960 px, so a margin part of 0.05 gives 48 px between pages, and a
        // decoration part of 0.01 gives 9.6, cut to 9 px under each row.
        viewPager.setPageMargin((int) (width * getMarginPercent()));
        int spacing = (int) (width * getDecorationPercent());
        View[] pages = new View[this.models.size()];
        for (int i = 0; i < pages.length; i++) {
            GroupAssembleInfoModel model = this.models.get(i);
            // Called once per group, so it must return a new view each time, holding tv_group_name
            // and rv_group_members.
            pages[i] = getViewpagerItemView();
            ((TextView) pages[i].findViewById(R.id.tv_group_name)).setText(model.groupName);
            RecyclerView recyclerView = pages[i].findViewById(R.id.rv_group_members);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the bottom gets the space, so the last row has it below as well.
                    outRect.bottom = spacing;
                }
            });
            // A group with null members shows an empty list.
            recyclerView.setAdapter(new MemberAdapter(model.members == null ? new ArrayList<>() : model.members));
            recyclerViewMap.put(i, recyclerView);
        }
        setViews(pages);
    }

    /** Sets the pager's pages. */
    public void setViews(View[] views) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(views[position]);
                return views[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** This view's size and place in the classroom's root. */
    public FrameLayout.LayoutParams getGroupLayoutParams() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (metrics.widthPixels * getWidthPercent()), (int) (metrics.heightPixels * getHeightPercent()),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = DensityUtil.dip2px(getContext(), getTopSpace());
        // With CENTER_HORIZONTAL gravity, FrameLayout shifts the centred view right by this margin
        // rather than measuring it from the left edge.
        params.leftMargin = DensityUtil.dip2px(getContext(), getLeftSpace());
        return params;
    }

    public abstract double getWidthPercent();

    public abstract double getHeightPercent();

    public abstract int getTopSpace();

    public abstract int getLeftSpace();

    public abstract double getMarginPercent();

    public abstract double getDecorationPercent();

    public abstract int getLayoutId();

    public abstract int getRecycleViewItemId();

    public abstract View getViewpagerItemView();

    /** Lets go of the pages and lists once the view leaves the root. */
    public abstract void release();

    private class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<GroupAssembleInfoModel.Member> members;

        MemberAdapter(List<GroupAssembleInfoModel.Member> members) {
            this.members = members;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout must hold tv_member_name, which each bind looks up again.
            View item = LayoutInflater.from(parent.getContext()).inflate(getRecycleViewItemId(), parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_member_name)).setText(members.get(position).stuName);
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }
}
