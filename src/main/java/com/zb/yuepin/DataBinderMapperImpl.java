/*
 * Maps Android layout resource ids to their data-binding classes. getDataBinder first turns a
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching *BindingImpl.
 * getLayoutId runs the other way, from a tag string back to the resource id, using
 * InnerLayoutIdLookup; convertBrIdToString turns a numeric binding-variable id into its name
 * through InnerBrLookup. The local constants, the two static tables and the switch cases must be
 * kept in step by hand, because a layout missing from any one of them is either not found or
 * rejected.
 */
package com.zb.yuepin;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zb.yuepin.databinding.ActivityAddAddressBindingImpl;
import com.zb.yuepin.databinding.ActivityAllproductPinpaiBindingImpl;
import com.zb.yuepin.databinding.ActivityCreateOrderBindingImpl;
import com.zb.yuepin.databinding.ActivityEditAddressBindingImpl;
import com.zb.yuepin.databinding.ActivityFanliBindingImpl;
import com.zb.yuepin.databinding.ActivityHomeBindingImpl;
import com.zb.yuepin.databinding.ActivityHomeYuyueBindingImpl;
import com.zb.yuepin.databinding.ActivityHotBindingImpl;
import com.zb.yuepin.databinding.ActivityLoginBindingImpl;
import com.zb.yuepin.databinding.ActivityOrderDetailBindingImpl;
import com.zb.yuepin.databinding.ActivityPayBindingImpl;
import com.zb.yuepin.databinding.ActivityPaySuccessBindingImpl;
import com.zb.yuepin.databinding.ActivityPinpaiBindingImpl;
import com.zb.yuepin.databinding.ActivityProductDetialBindingImpl;
import com.zb.yuepin.databinding.ActivitySplashBindingImpl;
import com.zb.yuepin.databinding.ActivityTixianBindingImpl;
import com.zb.yuepin.databinding.ActivityUserInfoBindingImpl;
import com.zb.yuepin.databinding.ActivityWebviewBindingImpl;
import com.zb.yuepin.databinding.ActivityYuyuePinglunBindingImpl;
import com.zb.yuepin.databinding.BgaAdapterItemDatabindingDummyBindingImpl;
import com.zb.yuepin.databinding.DialogProductShuxingBindingImpl;
import com.zb.yuepin.databinding.FragmentJianglijiluBindingImpl;
import com.zb.yuepin.databinding.FragmentTabFenleiBindingImpl;
import com.zb.yuepin.databinding.FragmentTabFirstBindingImpl;
import com.zb.yuepin.databinding.FragmentTabMyBindingImpl;
import com.zb.yuepin.databinding.FragmentTixianjiluBindingImpl;
import com.zb.yuepin.databinding.ItemPinglunBindingImpl;
import com.zb.yuepin.databinding.LayoutTabViewpagerBindingBindingImpl;
import com.zb.yuepin.databinding.RecyclerRefreshBindingImpl;
import com.zb.yuepin.databinding.RecyclerRefreshToolbarBindingImpl;
import com.zb.yuepin.databinding.ToolBarBackBindBindingImpl;
import com.zb.yuepin.databinding.ToolBarHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same; all lookups read the static tables,
 * which are filled once when the class (or its nested class) is first initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYALLPRODUCTPINPAI = 2;

  private static final int LAYOUT_ACTIVITYCREATEORDER = 3;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 4;

  private static final int LAYOUT_ACTIVITYFANLI = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYHOMEYUYUE = 7;

  private static final int LAYOUT_ACTIVITYHOT = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYPAY = 11;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 12;

  private static final int LAYOUT_ACTIVITYPINPAI = 13;

  private static final int LAYOUT_ACTIVITYPRODUCTDETIAL = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYTIXIAN = 16;

  private static final int LAYOUT_ACTIVITYUSERINFO = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  private static final int LAYOUT_ACTIVITYYUYUEPINGLUN = 19;

  private static final int LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY = 20;

  private static final int LAYOUT_DIALOGPRODUCTSHUXING = 21;

  private static final int LAYOUT_FRAGMENTJIANGLIJILU = 22;

  private static final int LAYOUT_FRAGMENTTABFENLEI = 23;

  private static final int LAYOUT_FRAGMENTTABFIRST = 24;

  private static final int LAYOUT_FRAGMENTTABMY = 25;

  private static final int LAYOUT_FRAGMENTTIXIANJILU = 26;

  private static final int LAYOUT_ITEMPINGLUN = 27;

  private static final int LAYOUT_LAYOUTTABVIEWPAGERBINDING = 28;

  private static final int LAYOUT_RECYCLERREFRESH = 29;

  private static final int LAYOUT_RECYCLERREFRESHTOOLBAR = 30;

  private static final int LAYOUT_TOOLBARBACKBIND = 31;

  /**
   * This is the highest local id, 32. A new layout needs a new constant, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TOOLBARHOME = 32;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 32 matches the 32 entries put below; the array grows by itself if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put pairs a resource id with its local constant. If two lines gave the same resource
    // id, the later put would replace the earlier one and the first layout could no longer be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_allproduct_pinpai, LAYOUT_ACTIVITYALLPRODUCTPINPAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_create_order, LAYOUT_ACTIVITYCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_fanli, LAYOUT_ACTIVITYFANLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_home_yuyue, LAYOUT_ACTIVITYHOMEYUYUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_hot, LAYOUT_ACTIVITYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_pinpai, LAYOUT_ACTIVITYPINPAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_product_detial, LAYOUT_ACTIVITYPRODUCTDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_tixian, LAYOUT_ACTIVITYTIXIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.activity_yuyue_pinglun, LAYOUT_ACTIVITYYUYUEPINGLUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.bga_adapter_item_databinding_dummy, LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.dialog_product_shuxing, LAYOUT_DIALOGPRODUCTSHUXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.fragment_jianglijilu, LAYOUT_FRAGMENTJIANGLIJILU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.fragment_tab_fenlei, LAYOUT_FRAGMENTTABFENLEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.fragment_tab_first, LAYOUT_FRAGMENTTABFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.fragment_tab_my, LAYOUT_FRAGMENTTABMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.fragment_tixianjilu, LAYOUT_FRAGMENTTIXIANJILU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.item_pinglun, LAYOUT_ITEMPINGLUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.layout_tab_viewpager_binding, LAYOUT_LAYOUTTABVIEWPAGERBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.recycler_refresh, LAYOUT_RECYCLERREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.recycler_refresh_toolbar, LAYOUT_RECYCLERREFRESHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.tool_bar_back_bind, LAYOUT_TOOLBARBACKBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zb.yuepin.R.layout.tool_bar_home, LAYOUT_TOOLBARHOME);
  }

  /**
   * Builds the binding for a single root view that has already been inflated. The result is null
   * for layouts this mapper does not list, and an exception is thrown for listed layouts whose
   * view is untagged or wrongly tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table comes back as 0. For example, a layout owned by a
    // dependency gives 0, skips the block, and the method returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be ours. A view from a foreign layout
      // therefore returns null and is never rejected for lacking a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root for a known layout is treated as an error, not as "unknown". This
        // separates a view that was never prepared for binding from a layout id that simply isn't
        // listed.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name wrapped as "layout/<name>_0".
      // Any other tag throws IllegalArgumentException carrying the layout name and the tag
      // received, so a view inflated from a different layout than the id claims is caught here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // equals is called on the string literal, so a tag that is not a String just fails to
          // match and reaches the throw. It does not cause a cast error.
          if ("layout/activity_add_address_0".equals(tag)) {
            // The component passed by the caller and the tagged view go straight to the binding's
            // constructor; this mapper keeps no reference to either.
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLPRODUCTPINPAI: {
          if ("layout/activity_allproduct_pinpai_0".equals(tag)) {
            return new ActivityAllproductPinpaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_allproduct_pinpai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEORDER: {
          if ("layout/activity_create_order_0".equals(tag)) {
            return new ActivityCreateOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANLI: {
          if ("layout/activity_fanli_0".equals(tag)) {
            return new ActivityFanliBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fanli is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEYUYUE: {
          if ("layout/activity_home_yuyue_0".equals(tag)) {
            return new ActivityHomeYuyueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_yuyue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOT: {
          if ("layout/activity_hot_0".equals(tag)) {
            return new ActivityHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINPAI: {
          if ("layout/activity_pinpai_0".equals(tag)) {
            return new ActivityPinpaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pinpai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETIAL: {
          if ("layout/activity_product_detial_0".equals(tag)) {
            return new ActivityProductDetialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIXIAN: {
          if ("layout/activity_tixian_0".equals(tag)) {
            return new ActivityTixianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tixian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYUYUEPINGLUN: {
          if ("layout/activity_yuyue_pinglun_0".equals(tag)) {
            return new ActivityYuyuePinglunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yuyue_pinglun is invalid. Received: " + tag);
        }
        // Handled in the same way as the screen layouts. Its tag must still be exactly
        // "layout/bga_adapter_item_databinding_dummy_0", or the throw below fires.
        case  LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY: {
          if ("layout/bga_adapter_item_databinding_dummy_0".equals(tag)) {
            return new BgaAdapterItemDatabindingDummyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bga_adapter_item_databinding_dummy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTSHUXING: {
          if ("layout/dialog_product_shuxing_0".equals(tag)) {
            return new DialogProductShuxingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_shuxing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJIANGLIJILU: {
          if ("layout/fragment_jianglijilu_0".equals(tag)) {
            return new FragmentJianglijiluBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jianglijilu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABFENLEI: {
          if ("layout/fragment_tab_fenlei_0".equals(tag)) {
            return new FragmentTabFenleiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_fenlei is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABFIRST: {
          if ("layout/fragment_tab_first_0".equals(tag)) {
            return new FragmentTabFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMY: {
          if ("layout/fragment_tab_my_0".equals(tag)) {
            return new FragmentTabMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIXIANJILU: {
          if ("layout/fragment_tixianjilu_0".equals(tag)) {
            return new FragmentTixianjiluBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tixianjilu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPINGLUN: {
          if ("layout/item_pinglun_0".equals(tag)) {
            return new ItemPinglunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pinglun is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABVIEWPAGERBINDING: {
          if ("layout/layout_tab_viewpager_binding_0".equals(tag)) {
            return new LayoutTabViewpagerBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_viewpager_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERREFRESH: {
          if ("layout/recycler_refresh_0".equals(tag)) {
            return new RecyclerRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERREFRESHTOOLBAR: {
          if ("layout/recycler_refresh_toolbar_0".equals(tag)) {
            return new RecyclerRefreshToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_refresh_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARBACKBIND: {
          if ("layout/tool_bar_back_bind_0".equals(tag)) {
            return new ToolBarBackBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar_back_bind is invalid. Received: " + tag);
        }
        // This is the last case, for local id 32. With the thirty-one cases above, it gives one
        // case per constant, so no listed id falls out of the switch.
        case  LAYOUT_TOOLBARHOME: {
          if ("layout/tool_bar_home_0".equals(tag)) {
            return new ToolBarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every nonzero local id has a case, and each case either
    // returns a binding or throws.
    return null;
  }

  /**
   * The variant for several root views reads only the tag of the first element. Its switch has no
   * cases, so it returns null for every layout, even listed ones whose first view is tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejecting null or empty arrays first is what makes views[0] below safe to index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, an unlisted layout id gives 0 and returns null without the tag
    // being read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A listed layout whose first view has no tag still throws here, even though the empty
        // switch that follows would return null anyway.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/activity_pay_0" yields
   * R.layout.activity_pay, which INTERNAL_LAYOUT_ID_LOOKUP maps to local id 11 and getDataBinder
   * turns into ActivityPayBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns the sentinel 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The boxed lookup gives null for an unknown tag; the next line turns that into 0, so callers
    // get the same "not found" value as for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so ids outside 0..5, for example
    // 6, give null. Id 4 gives "model".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the one other mapper this one depends on. The caller can then resolve layouts and ids
   * that this mapper's tables do not cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base-adapters mapper is made on each call; nothing is cached here.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class for the table of binding-variable names. Its static block runs on first
   * access from convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are numeric binding-variable ids and values are their names. The capacity of 7 is an
     * initial size only; six entries, ids 0 to 5, are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all"; the other ids map to variable names.
      sKeys.put(0, "_all");
      // Ids 1 and 5 hold names that differ only in the case of the first letter. They are separate
      // keys and separate strings, so a lookup by id returns one spelling or the other exactly.
      sKeys.put(1, "addressInfo");
      sKeys.put(2, "viewHolder");
      sKeys.put(3, "itemEventHandler");
      sKeys.put(4, "model");
      sKeys.put(5, "AddressInfo");
    }
  }

  /**
   * Nested holder for the table that maps tag strings to resource ids. It is initialised on first
   * access from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 32 entries, one per local constant. Each key here is the exact string the matching
     * case in getDataBinder accepts, so a tag that resolves here also passes that case's check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Example: "layout/activity_add_address_0" gives R.layout.activity_add_address, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1 and getDataBinder builds into
      // ActivityAddAddressBindingImpl. Changing the tag text in one table and not the other breaks
      // that round trip.
      sKeys.put("layout/activity_add_address_0", com.zb.yuepin.R.layout.activity_add_address);
      sKeys.put("layout/activity_allproduct_pinpai_0", com.zb.yuepin.R.layout.activity_allproduct_pinpai);
      sKeys.put("layout/activity_create_order_0", com.zb.yuepin.R.layout.activity_create_order);
      sKeys.put("layout/activity_edit_address_0", com.zb.yuepin.R.layout.activity_edit_address);
      sKeys.put("layout/activity_fanli_0", com.zb.yuepin.R.layout.activity_fanli);
      sKeys.put("layout/activity_home_0", com.zb.yuepin.R.layout.activity_home);
      sKeys.put("layout/activity_home_yuyue_0", com.zb.yuepin.R.layout.activity_home_yuyue);
      sKeys.put("layout/activity_hot_0", com.zb.yuepin.R.layout.activity_hot);
      sKeys.put("layout/activity_login_0", com.zb.yuepin.R.layout.activity_login);
      sKeys.put("layout/activity_order_detail_0", com.zb.yuepin.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_0", com.zb.yuepin.R.layout.activity_pay);
      sKeys.put("layout/activity_pay_success_0", com.zb.yuepin.R.layout.activity_pay_success);
      sKeys.put("layout/activity_pinpai_0", com.zb.yuepin.R.layout.activity_pinpai);
      sKeys.put("layout/activity_product_detial_0", com.zb.yuepin.R.layout.activity_product_detial);
      sKeys.put("layout/activity_splash_0", com.zb.yuepin.R.layout.activity_splash);
      sKeys.put("layout/activity_tixian_0", com.zb.yuepin.R.layout.activity_tixian);
      sKeys.put("layout/activity_user_info_0", com.zb.yuepin.R.layout.activity_user_info);
      sKeys.put("layout/activity_webview_0", com.zb.yuepin.R.layout.activity_webview);
      sKeys.put("layout/activity_yuyue_pinglun_0", com.zb.yuepin.R.layout.activity_yuyue_pinglun);
      sKeys.put("layout/bga_adapter_item_databinding_dummy_0", com.zb.yuepin.R.layout.bga_adapter_item_databinding_dummy);
      sKeys.put("layout/dialog_product_shuxing_0", com.zb.yuepin.R.layout.dialog_product_shuxing);
      sKeys.put("layout/fragment_jianglijilu_0", com.zb.yuepin.R.layout.fragment_jianglijilu);
      sKeys.put("layout/fragment_tab_fenlei_0", com.zb.yuepin.R.layout.fragment_tab_fenlei);
      sKeys.put("layout/fragment_tab_first_0", com.zb.yuepin.R.layout.fragment_tab_first);
      sKeys.put("layout/fragment_tab_my_0", com.zb.yuepin.R.layout.fragment_tab_my);
      sKeys.put("layout/fragment_tixianjilu_0", com.zb.yuepin.R.layout.fragment_tixianjilu);
      sKeys.put("layout/item_pinglun_0", com.zb.yuepin.R.layout.item_pinglun);
      sKeys.put("layout/layout_tab_viewpager_binding_0", com.zb.yuepin.R.layout.layout_tab_viewpager_binding);
      sKeys.put("layout/recycler_refresh_0", com.zb.yuepin.R.layout.recycler_refresh);
      sKeys.put("layout/recycler_refresh_toolbar_0", com.zb.yuepin.R.layout.recycler_refresh_toolbar);
      sKeys.put("layout/tool_bar_back_bind_0", com.zb.yuepin.R.layout.tool_bar_back_bind);
      // This last entry completes the set of 32. Every layout in INTERNAL_LAYOUT_ID_LOOKUP has
      // exactly one tag here, so no listed layout returns 0 from getLayoutId.
      sKeys.put("layout/tool_bar_home_0", com.zb.yuepin.R.layout.tool_bar_home);
    }
  }
}
