/*
 * Builds the data-binding object for each of 24 layouts in this module. getDataBinder turns a
 * resource layout id into a local number from 1 to 24 through INTERNAL_LAYOUT_ID_LOOKUP. That
 * number picks a switch case, which checks the root view's tag and then builds the matching
 * binding class. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup. Layouts
 * missing from the table give null here, and collectDependencies lists six more mappers for the
 * library to ask.
 */
package com.weldemex.zhishi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldemex.zhishi.databinding.ActivityAllCacheDetailsBindingImpl;
import com.weldemex.zhishi.databinding.ActivityCourseOrderBindingImpl;
import com.weldemex.zhishi.databinding.ActivityJigouSearchBindingImpl;
import com.weldemex.zhishi.databinding.ActivityJigouSearchListBindingImpl;
import com.weldemex.zhishi.databinding.ActivityPushCouponBindingImpl;
import com.weldemex.zhishi.databinding.ActivitySearchBindingImpl;
import com.weldemex.zhishi.databinding.ActivitySearchListBindingImpl;
import com.weldemex.zhishi.databinding.DialogCourseOrderBindingImpl;
import com.weldemex.zhishi.databinding.FragmentMainVipOldBindingImpl;
import com.weldemex.zhishi.databinding.ItemCollectBindingImpl;
import com.weldemex.zhishi.databinding.ItemCourseDirectoryBindingImpl;
import com.weldemex.zhishi.databinding.ItemCourseWareBindingImpl;
import com.weldemex.zhishi.databinding.ItemDownloadBindingImpl;
import com.weldemex.zhishi.databinding.ItemHomeCourseChildBindingImpl;
import com.weldemex.zhishi.databinding.ItemHomeHotBindingImpl;
import com.weldemex.zhishi.databinding.ItemHomeLiveBindingImpl;
import com.weldemex.zhishi.databinding.ItemHomeMenuBindingImpl;
import com.weldemex.zhishi.databinding.ItemLessonInCacheBindingImpl;
import com.weldemex.zhishi.databinding.ItemLiveCouponBindingImpl;
import com.weldemex.zhishi.databinding.ItemLiveListBindingImpl;
import com.weldemex.zhishi.databinding.ItemMessageBindingImpl;
import com.weldemex.zhishi.databinding.ItemOrganizationBindingImpl;
import com.weldemex.zhishi.databinding.ItemSearchListCourseBindingImpl;
import com.weldemex.zhishi.databinding.ItemSearchListLiveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, so every instance answers the same way. All tables are static and are
 * filled once, when their class is initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 24 with no gaps and skip 0. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYALLCACHEDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCOURSEORDER = 2;

  private static final int LAYOUT_ACTIVITYJIGOUSEARCH = 3;

  private static final int LAYOUT_ACTIVITYJIGOUSEARCHLIST = 4;

  private static final int LAYOUT_ACTIVITYPUSHCOUPON = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYSEARCHLIST = 7;

  private static final int LAYOUT_DIALOGCOURSEORDER = 8;

  private static final int LAYOUT_FRAGMENTMAINVIPOLD = 9;

  private static final int LAYOUT_ITEMCOLLECT = 10;

  private static final int LAYOUT_ITEMCOURSEDIRECTORY = 11;

  private static final int LAYOUT_ITEMCOURSEWARE = 12;

  private static final int LAYOUT_ITEMDOWNLOAD = 13;

  private static final int LAYOUT_ITEMHOMECOURSECHILD = 14;

  private static final int LAYOUT_ITEMHOMEHOT = 15;

  private static final int LAYOUT_ITEMHOMELIVE = 16;

  private static final int LAYOUT_ITEMHOMEMENU = 17;

  private static final int LAYOUT_ITEMLESSONINCACHE = 18;

  private static final int LAYOUT_ITEMLIVECOUPON = 19;

  private static final int LAYOUT_ITEMLIVELIST = 20;

  private static final int LAYOUT_ITEMMESSAGE = 21;

  private static final int LAYOUT_ITEMORGANIZATION = 22;

  private static final int LAYOUT_ITEMSEARCHLISTCOURSE = 23;

  private static final int LAYOUT_ITEMSEARCHLISTLIVE = 24;

  /**
   * Each key is an R.layout id and each value is its local number. Its initial capacity of 24
   * matches the number of entries. If two puts used the same key, the later one would replace the
   * earlier.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // The order of the puts does not matter. The pairing does: each layout must map to the
    // constant whose switch case builds its own binding class, or the wrong class is built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_cache_details, LAYOUT_ACTIVITYALLCACHEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_order, LAYOUT_ACTIVITYCOURSEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jigou_search, LAYOUT_ACTIVITYJIGOUSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jigou_search_list, LAYOUT_ACTIVITYJIGOUSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_coupon, LAYOUT_ACTIVITYPUSHCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_list, LAYOUT_ACTIVITYSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_course_order, LAYOUT_DIALOGCOURSEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_vip_old, LAYOUT_FRAGMENTMAINVIPOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_directory, LAYOUT_ITEMCOURSEDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_ware, LAYOUT_ITEMCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_course_child, LAYOUT_ITEMHOMECOURSECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot, LAYOUT_ITEMHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_live, LAYOUT_ITEMHOMELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_in_cache, LAYOUT_ITEMLESSONINCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_coupon, LAYOUT_ITEMLIVECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_list, LAYOUT_ITEMLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization, LAYOUT_ITEMORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list_course, LAYOUT_ITEMSEARCHLISTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list_live, LAYOUT_ITEMSEARCHLISTLIVE);
  }

  /**
   * Gives the binding for a layout whose root is a single view. It returns null when the layout id
   * is not in this module's table, and throws when the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_message gives 21, which selects the LAYOUT_ITEMMESSAGE case. An
    // id from any other module gives 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. An unrelated view with no
      // tag therefore still returns null instead of throwing.
      final Object tag = view.getTag();
      // A known layout with no tag is treated as an error, so the call never quietly returns null
      // for it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a new binding or throws, so control never leaves this switch for a
      // local number from 1 to 24.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLCACHEDETAILS: {
          // equals is called on the string literal. A tag that is not a String, or a different
          // string such as "layout/activity_all_cache_details_1", then fails the test without a
          // ClassCastException, and the throw below names the tag received.
          if ("layout/activity_all_cache_details_0".equals(tag)) {
            return new ActivityAllCacheDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_cache_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEORDER: {
          if ("layout/activity_course_order_0".equals(tag)) {
            return new ActivityCourseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIGOUSEARCH: {
          if ("layout/activity_jigou_search_0".equals(tag)) {
            return new ActivityJigouSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jigou_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJIGOUSEARCHLIST: {
          if ("layout/activity_jigou_search_list_0".equals(tag)) {
            return new ActivityJigouSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jigou_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHCOUPON: {
          if ("layout/activity_push_coupon_0".equals(tag)) {
            return new ActivityPushCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLIST: {
          if ("layout/activity_search_list_0".equals(tag)) {
            return new ActivitySearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOURSEORDER: {
          if ("layout/dialog_course_order_0".equals(tag)) {
            return new DialogCourseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_course_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINVIPOLD: {
          if ("layout/fragment_main_vip_old_0".equals(tag)) {
            return new FragmentMainVipOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_vip_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECT: {
          if ("layout/item_collect_0".equals(tag)) {
            return new ItemCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDIRECTORY: {
          if ("layout/item_course_directory_0".equals(tag)) {
            return new ItemCourseDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEWARE: {
          if ("layout/item_course_ware_0".equals(tag)) {
            return new ItemCourseWareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_ware is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOURSECHILD: {
          if ("layout/item_home_course_child_0".equals(tag)) {
            return new ItemHomeCourseChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_course_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOT: {
          if ("layout/item_home_hot_0".equals(tag)) {
            return new ItemHomeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVE: {
          if ("layout/item_home_live_0".equals(tag)) {
            return new ItemHomeLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU: {
          if ("layout/item_home_menu_0".equals(tag)) {
            return new ItemHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSONINCACHE: {
          if ("layout/item_lesson_in_cache_0".equals(tag)) {
            return new ItemLessonInCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_in_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECOUPON: {
          if ("layout/item_live_coupon_0".equals(tag)) {
            return new ItemLiveCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVELIST: {
          if ("layout/item_live_list_0".equals(tag)) {
            return new ItemLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGANIZATION: {
          if ("layout/item_organization_0".equals(tag)) {
            return new ItemOrganizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLISTCOURSE: {
          if ("layout/item_search_list_course_0".equals(tag)) {
            return new ItemSearchListCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_list_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLISTLIVE: {
          if ("layout/item_search_list_live_0".equals(tag)) {
            return new ItemSearchListLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_list_live is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id not put into
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts whose root is given as several views. Only the tag of the first view is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the lookup so that views[0] below cannot go out of bounds. Both null
    // and an empty array give null, even for a layout id this module knows.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null-tag check still applies to known layouts, so an untagged first view throws here
      // just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so a known layout with a tagged first view leaves the switch and gets
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its resource layout id, using the same tag strings that
   * getDataBinder checks.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the HashMap.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_download_0" gives R.layout.item_download. An unknown string gives
    // null from the map, which becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only when it is not null, so a missing key cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a local variable id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 1 gives "itemData" and 2 gives "viewModel". Any id other than 0, 1 or 2 gives
    // null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new ArrayList of new mapper instances, so a caller may change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six adds below, so the list does not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The list holds, in order, the mapper for the data-binding base adapters, two mappers from
    // the video player packages, and the mappers of the common, core and login modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aliyun.player.alivcplayerexpand.DataBinderMapperImpl());
    result.add(new com.aliyun.svideo.common.DataBinderMapperImpl());
    result.add(new com.weldemex.module_common.DataBinderMapperImpl());
    result.add(new com.weldemex.module_core.DataBinderMapperImpl());
    result.add(new com.weldemex.module_login.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its table is filled only when convertBrIdToString first reads sKeys. Java
   * initializes a class on first access to one of its static fields.
   */
  private static class InnerBrLookup {
    /**
     * Keys are local variable ids and values are variable names. The capacity of 3 matches the
     * three entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is the name "_all". The other two are the variables bound by this module's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemData");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * A nested holder, filled only when getLayoutId first reads sKeys. Its keys must be exactly the
   * tag strings compared in getDataBinder, or the two methods disagree about which tag belongs to
   * which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry for each of the 24 layouts, in the same order as INTERNAL_LAYOUT_ID_LOOKUP.
     * Every value is a resource id, never a local number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Every tag has the form "layout/", then the layout name, then "_0". For example,
      // item_home_hot has the tag "layout/item_home_hot_0".
      sKeys.put("layout/activity_all_cache_details_0", R.layout.activity_all_cache_details);
      sKeys.put("layout/activity_course_order_0", R.layout.activity_course_order);
      sKeys.put("layout/activity_jigou_search_0", R.layout.activity_jigou_search);
      sKeys.put("layout/activity_jigou_search_list_0", R.layout.activity_jigou_search_list);
      sKeys.put("layout/activity_push_coupon_0", R.layout.activity_push_coupon);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_list_0", R.layout.activity_search_list);
      sKeys.put("layout/dialog_course_order_0", R.layout.dialog_course_order);
      sKeys.put("layout/fragment_main_vip_old_0", R.layout.fragment_main_vip_old);
      sKeys.put("layout/item_collect_0", R.layout.item_collect);
      sKeys.put("layout/item_course_directory_0", R.layout.item_course_directory);
      sKeys.put("layout/item_course_ware_0", R.layout.item_course_ware);
      sKeys.put("layout/item_download_0", R.layout.item_download);
      sKeys.put("layout/item_home_course_child_0", R.layout.item_home_course_child);
      sKeys.put("layout/item_home_hot_0", R.layout.item_home_hot);
      sKeys.put("layout/item_home_live_0", R.layout.item_home_live);
      sKeys.put("layout/item_home_menu_0", R.layout.item_home_menu);
      sKeys.put("layout/item_lesson_in_cache_0", R.layout.item_lesson_in_cache);
      sKeys.put("layout/item_live_coupon_0", R.layout.item_live_coupon);
      sKeys.put("layout/item_live_list_0", R.layout.item_live_list);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_organization_0", R.layout.item_organization);
      sKeys.put("layout/item_search_list_course_0", R.layout.item_search_list_course);
      sKeys.put("layout/item_search_list_live_0", R.layout.item_search_list_live);
    }
  }
}
