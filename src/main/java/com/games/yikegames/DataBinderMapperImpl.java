/*
 * Tells the data-binding runtime which binding class to create for a layout, and maps a root tag
 * to a layout id and a BR id to a name. The static block registers each layout through add, which
 * fills three tables at once: layout id to name, layout id to factory, and root tag to layout id.
 * Before building a binding, getDataBinder checks that the inflated root carries the tag
 * registered for that layout, and getLayoutId reads the tag table in reverse. Variable names come
 * from a nested holder, and the library's base-adapters mapper is listed as a dependency.
 */
package com.games.yikegames;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.ActivityInfoPageBindingImpl;
import app.databinding.ContainerBinding;
import app.databinding.AppGridBindingImpl;
import app.databinding.InfoRowBinding;
import app.databinding.FrameItemBinding;
import app.databinding.LabelBinding;
import app.databinding.MainPageBinding;
import app.databinding.RecyclerLayoutBindingImpl;
import app.databinding.AvatarBinding;
import app.databinding.BannerBinding2;
import app.databinding.CapsuleVeilBinding;
import app.databinding.CardBinding3;
import app.databinding.CardBinding4;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.ConstraintRootBinding;
import app.databinding.DialogMsgBinding2;
import app.databinding.GoodsItemBinding;
import app.databinding.HomePageBinding;
import app.databinding.LoadingBinding;
import app.databinding.MainScreenBinding;
import app.databinding.RatioCardBinding;
import app.databinding.RatioMenuBinding;
import app.databinding.RecyclerTitledBinding;
import app.databinding.RefreshListBinding3Impl;
import app.databinding.SearchBarBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.TitleRefreshBinding;
import app.databinding.ShapedImageBinding;
import app.databinding.SimpleConstraintBinding2;
import app.databinding.SplitPanelBindingImpl;
import app.databinding.SettingsFormBinding;
import app.databinding.ShapeableItemBinding;
import app.databinding.TitledContentBinding;

/**
 * What the data-binding compiler generates: the app's mapper from a binding layout to the binding
 * class its views are bound with. The layout's root carries the tag {@code layout/<name>_0}.
 * A layout joins the table with one {@link #add} line once its XML exists; the screens' layouts
 * and the binding each is bound with:
 * <pre>
 * abstract_main MainScreenBinding          activity_card_js SearchBarBinding
 * activity_info_page ActivityInfoPageBindingImpl
 * activity_login_bind ContainerBinding     ad_close_view_2 CardBinding3
 * app_grid AppGridBindingImpl              base_loading LoadingBinding
 * base_title InfoRowBinding                card RatioCardBinding
 * label_item LabelBinding                  layout_login RatioMenuBinding
 * list_form TitledContentBinding           loading_list CapsuleVeilBinding
 * loading_refresh TitleRefreshBinding      main_layout MainPageBinding
 * pay_main_layout SimpleConstraintBinding2 recycler_layout RecyclerLayoutBindingImpl
 * refresh_list3 RefreshListBinding3Impl    search SearchBindingImpl
 * setting SettingsFormBinding              shape_image AvatarBinding
 * split_panel SplitPanelBindingImpl        user_card ShapeableItemBinding
 * adapter rows: CategoryItemBindingImpl, ShapedImageBinding, FrameItemBinding, GoodsItemBinding
 * </pre>
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Creates the binding of one layout over its inflated root. */
    private interface BindingFactory {
        /**
         * Implemented by each binding class's constructor reference, so every registered class
         * needs a constructor taking exactly a DataBindingComponent and a View.
         */
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * These three tables are filled only by add, which only the static block calls, so nothing
     * writes to them once the class has loaded.
     */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
    private static final SparseArray<BindingFactory> FACTORIES = new SparseArray<>();
    /**
     * Keyed by the full root tag, for example layout/search_0 for the search layout, so
     * getLayoutId needs no string parsing.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Each line gives the layout's name, its R.layout id and the binding's constructor. If a
        // name appears twice, the later line overwrites the earlier one's tag entry. If an id
        // appears twice, its name and factory are replaced.
        add("activity_card_js", R.layout.activity_card_js, SearchBarBinding::new);
        add("activity_info_page", R.layout.activity_info_page, ActivityInfoPageBindingImpl::new);
        // The mini-game screens, their menu and exit dialog.
        add("app_grid", R.layout.app_grid, AppGridBindingImpl::new);
        add("base_title", R.layout.base_title, InfoRowBinding::new);
        add("frame_item", R.layout.frame_item, FrameItemBinding::new);
        add("label_item", R.layout.label_item, LabelBinding::new);
        add("main_layout", R.layout.main_layout, MainPageBinding::new);
        add("recycler_layout", R.layout.recycler_layout, RecyclerLayoutBindingImpl::new);
        add("shape_image", R.layout.shape_image, AvatarBinding::new);
        add("abstract_main", R.layout.abstract_main, MainScreenBinding::new);
        add("activity_login_bind", R.layout.activity_login_bind, ContainerBinding::new);
        add("activity_recycler_base", R.layout.activity_recycler_base, RecyclerTitledBinding::new);
        add("ad_close_view_2", R.layout.ad_close_view_2, CardBinding3::new);
        add("base_loading", R.layout.base_loading, LoadingBinding::new);
        add("card", R.layout.card, RatioCardBinding::new);
        add("category_item", R.layout.category_item, CategoryItemBindingImpl::new);
        add("dialog_msg", R.layout.dialog_msg, DialogMsgBinding2::new);
        add("goods_item", R.layout.goods_item, GoodsItemBinding::new);
        add("home_banner", R.layout.home_banner, BannerBinding2::new);
        add("home_page", R.layout.home_page, HomePageBinding::new);
        add("loading_list", R.layout.loading_list, CapsuleVeilBinding::new);
        add("loading_refresh", R.layout.loading_refresh, TitleRefreshBinding::new);
        add("pay_main_layout", R.layout.pay_main_layout, SimpleConstraintBinding2::new);
        add("refresh_list3", R.layout.refresh_list3, RefreshListBinding3Impl::new);
        add("search", R.layout.search, SearchBindingImpl::new);
        add("shaped_image", R.layout.shaped_image, ShapedImageBinding::new);
        add("splash", R.layout.splash, ConstraintRootBinding::new);
        add("split_panel", R.layout.split_panel, SplitPanelBindingImpl::new);
        add("layout_login", R.layout.layout_login, RatioMenuBinding::new);
        add("list_form", R.layout.list_form, TitledContentBinding::new);
        add("setting", R.layout.setting, SettingsFormBinding::new);
        add("user_card", R.layout.user_card, ShapeableItemBinding::new);
        add("view_title", R.layout.view_title, CardBinding4::new);
    }

    /**
     * Builds the tag key from the name. For example, add("search", R.layout.search, …) stores
     * "layout/search_0" pointing back to R.layout.search.
     */
    private static void add(String name, int layoutId, BindingFactory factory) {
        LAYOUT_NAMES.put(layoutId, name);
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout id returns null instead of throwing.
        BindingFactory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        // A root with no tag fails here with its own message; otherwise the equals check below
        // would report it as an invalid tag with "Received: null".
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String name = LAYOUT_NAMES.get(layoutId);
        // The expected string is compared by equals against the tag, so a tag that is not a
        // String, or that names another layout, throws. For example, a root tagged layout/card_0
        // passed with R.layout.search fails here.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No binding layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0 instead of throwing. Android resource ids are never 0,
        // so 0 cannot be mistaken for a registered layout.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry; the BR ids in use run only from 0
        // to 6.
        return BrNames.KEYS.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Lists the mapper of the androidx data-binding base-adapters library, so the runtime can
        // consult it alongside this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder class, so Java's class-initialization rules build its table only the first
     * time convertBrIdToString reads it.
     */
    private static class BrNames {
        static final SparseArray<String> KEYS = new SparseArray<>();

        static {
            KEYS.put(BR._all, "_all");
            KEYS.put(BR.checkApp, "checkApp");
            KEYS.put(BR.dialogMsg, "dialogMsg");
            KEYS.put(BR.goods, "goods");
            KEYS.put(BR.hot, "hot");
            KEYS.put(BR.category, "category");
            KEYS.put(BR.popup, "popup");
        }
    }
}
