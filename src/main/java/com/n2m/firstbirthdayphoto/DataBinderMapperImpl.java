/*
 * Turns a layout resource id plus its inflated root view, or views, into the matching
 * ViewDataBinding subclass, and turns a root view's tag string back into a layout id. Both
 * getDataBinder overloads first map the layout id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. They then check the root tag against the expected "layout/<name>_0"
 * string before building the binding. getLayoutId reads the reverse table in InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. collectDependencies hands back one further mapper
 * for the caller to consult too.
 */
package com.n2m.firstbirthdayphoto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.databinding.ActivityMountBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.ActivityPhotoBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.ActivityTitleBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.DialogChoiceBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.FragmentCircleCropBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.FragmentPhotoBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.FragmentRectCropBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.ItemHandsListBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.ItemStringList2BindingImpl;
import com.n2m.firstbirthdayphoto.databinding.ItemStringListBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.MenuMountBalanceBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.MenuMountCaptionBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.MenuMountHandsBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.MenuMountTimetextBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.MenuPhotoRetakeBindingImpl;
import com.n2m.firstbirthdayphoto.databinding.PartsBottomMenuItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup table is static and filled once when its class
 * initializes, so one instance or many behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the sixteen layouts start at 1, not 0, because SparseIntArray.get returns 0
   * for a missing key and the binders treat 0 as "not ours"; each value must stay unique and
   * positive and match a switch case below.
   */
  private static final int LAYOUT_ACTIVITYMOUNT = 1;

  private static final int LAYOUT_ACTIVITYPHOTO = 2;

  private static final int LAYOUT_ACTIVITYTITLE = 3;

  private static final int LAYOUT_DIALOGCHOICE = 4;

  private static final int LAYOUT_FRAGMENTCIRCLECROP = 5;

  private static final int LAYOUT_FRAGMENTPHOTO = 6;

  private static final int LAYOUT_FRAGMENTRECTCROP = 7;

  private static final int LAYOUT_ITEMHANDSLIST = 8;

  private static final int LAYOUT_ITEMSTRINGLIST = 9;

  private static final int LAYOUT_ITEMSTRINGLIST2 = 10;

  private static final int LAYOUT_MENUMOUNTBALANCE = 11;

  private static final int LAYOUT_MENUMOUNTCAPTION = 12;

  private static final int LAYOUT_MENUMOUNTHANDS = 13;

  private static final int LAYOUT_MENUMOUNTTIMETEXT = 14;

  private static final int LAYOUT_MENUPHOTORETAKE = 15;

  private static final int LAYOUT_PARTSBOTTOMMENUITEM = 16;

  /**
   * Keys are R.layout ids and values are the local numbers above; the capacity of 16 equals the
   * number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // A layout left out of this block is never bound here: both getDataBinder overloads return
    // null for it even if a case exists in their switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mount, LAYOUT_ACTIVITYMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_title, LAYOUT_ACTIVITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choice, LAYOUT_DIALOGCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_crop, LAYOUT_FRAGMENTCIRCLECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rect_crop, LAYOUT_FRAGMENTRECTCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hands_list, LAYOUT_ITEMHANDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_string_list, LAYOUT_ITEMSTRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_string_list2, LAYOUT_ITEMSTRINGLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_mount_balance, LAYOUT_MENUMOUNTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_mount_caption, LAYOUT_MENUMOUNTCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_mount_hands, LAYOUT_MENUMOUNTHANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_mount_timetext, LAYOUT_MENUMOUNTTIMETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_photo_retake, LAYOUT_MENUPHOTORETAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_bottom_menu_item, LAYOUT_PARTSBOTTOMMENUITEM);
  }

  /**
   * Single-root path: resolves the local number, checks the view tag, then constructs the binding
   * for that layout; returns null for layouts this mapper does not know.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields the default 0, which fails the check below and falls through to
    // return null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view that belongs to a known layout but carries no tag is treated as an error, not a
      // miss, so the caller gets an exception instead of null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMOUNT: {
          // The tag must equal the exact string for this layout; for example, a view inflated from
          // a different layout but passed with R.layout.activity_mount throws
          // IllegalArgumentException carrying the received tag.
          if ("layout/activity_mount_0".equals(tag)) {
            return new ActivityMountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTITLE: {
          if ("layout/activity_title_0".equals(tag)) {
            return new ActivityTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOICE: {
          if ("layout/dialog_choice_0".equals(tag)) {
            return new DialogChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLECROP: {
          if ("layout/fragment_circle_crop_0".equals(tag)) {
            return new FragmentCircleCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTO: {
          if ("layout/fragment_photo_0".equals(tag)) {
            return new FragmentPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECTCROP: {
          if ("layout/fragment_rect_crop_0".equals(tag)) {
            return new FragmentRectCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rect_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHANDSLIST: {
          if ("layout/item_hands_list_0".equals(tag)) {
            return new ItemHandsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hands_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTRINGLIST: {
          if ("layout/item_string_list_0".equals(tag)) {
            return new ItemStringListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_string_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTRINGLIST2: {
          if ("layout/item_string_list2_0".equals(tag)) {
            return new ItemStringList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_string_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUMOUNTBALANCE: {
          if ("layout/menu_mount_balance_0".equals(tag)) {
            // The six menu and parts layouts build their bindings from a View array, so this
            // single-view path wraps the one root in a one-element array to reach the same
            // constructor as the multi-root overload.
            return new MenuMountBalanceBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for menu_mount_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUMOUNTCAPTION: {
          if ("layout/menu_mount_caption_0".equals(tag)) {
            return new MenuMountCaptionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for menu_mount_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUMOUNTHANDS: {
          if ("layout/menu_mount_hands_0".equals(tag)) {
            return new MenuMountHandsBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for menu_mount_hands is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUMOUNTTIMETEXT: {
          if ("layout/menu_mount_timetext_0".equals(tag)) {
            return new MenuMountTimetextBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for menu_mount_timetext is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUPHOTORETAKE: {
          if ("layout/menu_photo_retake_0".equals(tag)) {
            return new MenuPhotoRetakeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for menu_photo_retake is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTSBOTTOMMENUITEM: {
          if ("layout/parts_bottom_menu_item_0".equals(tag)) {
            return new PartsBottomMenuItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for parts_bottom_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; every known local number
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Multi-root path: used when a layout yields several root views; only the six layouts whose
   * bindings take a View array are handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views in the array are passed to the
      // binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The activity, dialog, fragment and item layouts have no case here, so for example layoutId
      // R.layout.activity_mount passes the positive check but leaves the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_MENUMOUNTBALANCE: {
          if ("layout/menu_mount_balance_0".equals(tag)) {
            return new MenuMountBalanceBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for menu_mount_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUMOUNTCAPTION: {
          if ("layout/menu_mount_caption_0".equals(tag)) {
            return new MenuMountCaptionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for menu_mount_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUMOUNTHANDS: {
          if ("layout/menu_mount_hands_0".equals(tag)) {
            return new MenuMountHandsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for menu_mount_hands is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUMOUNTTIMETEXT: {
          if ("layout/menu_mount_timetext_0".equals(tag)) {
            return new MenuMountTimetextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for menu_mount_timetext is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUPHOTORETAKE: {
          if ("layout/menu_photo_retake_0".equals(tag)) {
            return new MenuPhotoRetakeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for menu_photo_retake is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTSBOTTOMMENUITEM: {
          if ("layout/parts_bottom_menu_item_0".equals(tag)) {
            return new PartsBottomMenuItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for parts_bottom_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Returned both for unknown layout ids and for known layouts that lack a View-array case
    // above.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id; a null tag or a string not in the
   * table gives 0, the same "not found" value the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class, so its
    // map is built on the first tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so every id except 0 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base adapters
   * mapper for the caller to search after this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its fully qualified name because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table backing convertBrIdToString, with one entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString(0) returns "_all" and any other id returns
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: tag string to R.layout id, with one entry per
   * layout and a capacity of 16 to match.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key must be the same string that the matching getDataBinder case compares against,
      // otherwise getLayoutId and the tag check disagree about which views belong to which layout.
      sKeys.put("layout/activity_mount_0", com.n2m.firstbirthdayphoto.R.layout.activity_mount);
      sKeys.put("layout/activity_photo_0", com.n2m.firstbirthdayphoto.R.layout.activity_photo);
      sKeys.put("layout/activity_title_0", com.n2m.firstbirthdayphoto.R.layout.activity_title);
      sKeys.put("layout/dialog_choice_0", com.n2m.firstbirthdayphoto.R.layout.dialog_choice);
      sKeys.put("layout/fragment_circle_crop_0", com.n2m.firstbirthdayphoto.R.layout.fragment_circle_crop);
      sKeys.put("layout/fragment_photo_0", com.n2m.firstbirthdayphoto.R.layout.fragment_photo);
      sKeys.put("layout/fragment_rect_crop_0", com.n2m.firstbirthdayphoto.R.layout.fragment_rect_crop);
      sKeys.put("layout/item_hands_list_0", com.n2m.firstbirthdayphoto.R.layout.item_hands_list);
      sKeys.put("layout/item_string_list_0", com.n2m.firstbirthdayphoto.R.layout.item_string_list);
      sKeys.put("layout/item_string_list2_0", com.n2m.firstbirthdayphoto.R.layout.item_string_list2);
      sKeys.put("layout/menu_mount_balance_0", com.n2m.firstbirthdayphoto.R.layout.menu_mount_balance);
      sKeys.put("layout/menu_mount_caption_0", com.n2m.firstbirthdayphoto.R.layout.menu_mount_caption);
      sKeys.put("layout/menu_mount_hands_0", com.n2m.firstbirthdayphoto.R.layout.menu_mount_hands);
      sKeys.put("layout/menu_mount_timetext_0", com.n2m.firstbirthdayphoto.R.layout.menu_mount_timetext);
      sKeys.put("layout/menu_photo_retake_0", com.n2m.firstbirthdayphoto.R.layout.menu_photo_retake);
      sKeys.put("layout/parts_bottom_menu_item_0", com.n2m.firstbirthdayphoto.R.layout.parts_bottom_menu_item);
    }
  }
}
