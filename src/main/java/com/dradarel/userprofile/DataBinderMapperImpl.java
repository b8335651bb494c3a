/*
 * Maps Android data binding layout resources to the binding classes for this package's layouts.
 * getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag to pick the concrete binding class,
 * because one layout can have a default, landscape, wide-screen or API-level variant, each with
 * its own class. getLayoutId goes the other way, from a tag string to a layout resource id,
 * through InnerLayoutIdLookup. The lookup tables are static and filled once when the class loads;
 * instances hold no state. collectDependencies returns mappers for four other packages.
 */
package com.dradarel.userprofile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.databinding.BottomSheetAddActivityBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetAddNewPlayerBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetAddSportBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetDobBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetGenderBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetHeaderBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetHeightBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetMetaDataBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetPlayerManagementBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetPositionSportBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetRoleBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetSeasonsBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetSelectActivityBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetSelectLevelBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetSelectSportBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetUpdateActivityBindingImpl;
import com.dradarel.userprofile.databinding.BottomSheetUpdateSportBindingImpl;
import com.dradarel.userprofile.databinding.FragmentConfirmSmartCoachBindingImpl;
import com.dradarel.userprofile.databinding.FragmentConfirmSmartCoachBindingLandImpl;
import com.dradarel.userprofile.databinding.FragmentConnectRadarBindingImpl;
import com.dradarel.userprofile.databinding.FragmentConnectRadarBindingLandImpl;
import com.dradarel.userprofile.databinding.FragmentEditProfileBindingImpl;
import com.dradarel.userprofile.databinding.FragmentEnableBluetoothBindingImpl;
import com.dradarel.userprofile.databinding.FragmentEnableBluetoothPermissionBindingImpl;
import com.dradarel.userprofile.databinding.FragmentPlayerManagementBindingImpl;
import com.dradarel.userprofile.databinding.FragmentPlayerManagementBindingLandImpl;
import com.dradarel.userprofile.databinding.FragmentPlayerManagementBindingSw600dpLandImpl;
import com.dradarel.userprofile.databinding.FragmentSelectHighSchoolYearBindingImpl;
import com.dradarel.userprofile.databinding.FragmentSelectHighSchoolYearBindingSw600dpImpl;
import com.dradarel.userprofile.databinding.FragmentSelectLevelBindingImpl;
import com.dradarel.userprofile.databinding.FragmentSelectLevelBindingSw600dpImpl;
import com.dradarel.userprofile.databinding.FragmentSelectRoleBindingImpl;
import com.dradarel.userprofile.databinding.FragmentSelectRoleBindingSw600dpImpl;
import com.dradarel.userprofile.databinding.FragmentSelectSportsBindingImpl;
import com.dradarel.userprofile.databinding.FragmentSelectSportsBindingSw600dpImpl;
import com.dradarel.userprofile.databinding.FragmentSettingsBindingImpl;
import com.dradarel.userprofile.databinding.FragmentWelcomeLandingPageBindingImpl;
import com.dradarel.userprofile.databinding.SheetDobBindingImpl;
import com.dradarel.userprofile.databinding.SheetEditProfileBindingImpl;
import com.dradarel.userprofile.databinding.SheetGenderBindingImpl;
import com.dradarel.userprofile.databinding.SheetHeightBindingImpl;
import com.dradarel.userprofile.databinding.SheetLevelBindingImpl;
import com.dradarel.userprofile.databinding.SheetMetaDataBindingImpl;
import com.dradarel.userprofile.databinding.SheetPlayersBindingImpl;
import com.dradarel.userprofile.databinding.SheetPositionBindingImpl;
import com.dradarel.userprofile.databinding.SheetRoleBindingImpl;
import com.dradarel.userprofile.databinding.SheetSeasonsBindingImpl;
import com.dradarel.userprofile.databinding.SheetSportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layouts to bindings through three tables that must stay in step: the LAYOUT_ constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, and the switch in getDataBinder. InnerLayoutIdLookup is a fourth
 * table, keyed by tag. Adding a layout means a new constant, a put in the first static block, a
 * case in the switch, and one tag entry per variant folder. Missing any one of them makes
 * getDataBinder return null, throw, or never be reached for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 41, one per layout resource whatever its variants.
   * They must stay unique and above zero, because a SparseIntArray lookup returns 0 for a missing
   * key and getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_BOTTOMSHEETADDACTIVITY = 1;

  private static final int LAYOUT_BOTTOMSHEETADDNEWPLAYER = 2;

  private static final int LAYOUT_BOTTOMSHEETADDSPORT = 3;

  private static final int LAYOUT_BOTTOMSHEETDOB = 4;

  private static final int LAYOUT_BOTTOMSHEETEDITPROFILE = 5;

  private static final int LAYOUT_BOTTOMSHEETGENDER = 6;

  private static final int LAYOUT_BOTTOMSHEETHEADER = 7;

  private static final int LAYOUT_BOTTOMSHEETHEIGHT = 8;

  private static final int LAYOUT_BOTTOMSHEETMETADATA = 9;

  private static final int LAYOUT_BOTTOMSHEETPLAYERMANAGEMENT = 10;

  private static final int LAYOUT_BOTTOMSHEETPOSITIONSPORT = 11;

  private static final int LAYOUT_BOTTOMSHEETROLE = 12;

  private static final int LAYOUT_BOTTOMSHEETSEASONS = 13;

  /**
   * The only layout here whose accepted tag names a qualified folder alone: just the layout-v28
   * variant is matched, with no plain layout/ fallback.
   */
  private static final int LAYOUT_BOTTOMSHEETSELECTACTIVITY = 14;

  private static final int LAYOUT_BOTTOMSHEETSELECTLEVEL = 15;

  private static final int LAYOUT_BOTTOMSHEETSELECTSPORT = 16;

  private static final int LAYOUT_BOTTOMSHEETUPDATEACTIVITY = 17;

  private static final int LAYOUT_BOTTOMSHEETUPDATESPORT = 18;

  /**
   * This number covers two binding classes, one for the default folder and one for layout-land;
   * the tag decides which is built.
   */
  private static final int LAYOUT_FRAGMENTCONFIRMSMARTCOACH = 19;

  private static final int LAYOUT_FRAGMENTCONNECTRADAR = 20;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 21;

  private static final int LAYOUT_FRAGMENTENABLEBLUETOOTH = 22;

  private static final int LAYOUT_FRAGMENTENABLEBLUETOOTHPERMISSION = 23;

  /**
   * One local number stands for three variants (default, layout-land, layout-sw600dp-land), each
   * built by its own binding class.
   */
  private static final int LAYOUT_FRAGMENTPLAYERMANAGEMENT = 24;

  /**
   * Numbers 25 to 28 each cover a default variant and a layout-sw600dp variant.
   */
  private static final int LAYOUT_FRAGMENTSELECTHIGHSCHOOLYEAR = 25;

  private static final int LAYOUT_FRAGMENTSELECTLEVEL = 26;

  private static final int LAYOUT_FRAGMENTSELECTROLE = 27;

  private static final int LAYOUT_FRAGMENTSELECTSPORTS = 28;

  private static final int LAYOUT_FRAGMENTSETTINGS = 29;

  private static final int LAYOUT_FRAGMENTWELCOMELANDINGPAGE = 30;

  /**
   * The sheet_ layouts, numbers 31 to 41, are separate resources from the bottom_sheet_ layouts
   * with similar names. Each has its own number, its own case and its own tag.
   */
  private static final int LAYOUT_SHEETDOB = 31;

  private static final int LAYOUT_SHEETEDITPROFILE = 32;

  private static final int LAYOUT_SHEETGENDER = 33;

  private static final int LAYOUT_SHEETHEIGHT = 34;

  private static final int LAYOUT_SHEETLEVEL = 35;

  private static final int LAYOUT_SHEETMETADATA = 36;

  private static final int LAYOUT_SHEETPLAYERS = 37;

  private static final int LAYOUT_SHEETPOSITION = 38;

  private static final int LAYOUT_SHEETROLE = 39;

  private static final int LAYOUT_SHEETSEASONS = 40;

  private static final int LAYOUT_SHEETSPORT = 41;

  /**
   * Translates R.layout resource ids, which are large and sparse, into the dense numbers 1 to 41
   * above so the switch can branch on them. It is sized for exactly the 41 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Runs once at class initialisation, so the table is full before any getDataBinder call can
    // read it. The order of puts does not matter, since each key is a distinct layout resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_activity, LAYOUT_BOTTOMSHEETADDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_new_player, LAYOUT_BOTTOMSHEETADDNEWPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_sport, LAYOUT_BOTTOMSHEETADDSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dob, LAYOUT_BOTTOMSHEETDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_edit_profile, LAYOUT_BOTTOMSHEETEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_gender, LAYOUT_BOTTOMSHEETGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_header, LAYOUT_BOTTOMSHEETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_height, LAYOUT_BOTTOMSHEETHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_meta_data, LAYOUT_BOTTOMSHEETMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_player_management, LAYOUT_BOTTOMSHEETPLAYERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_position_sport, LAYOUT_BOTTOMSHEETPOSITIONSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_role, LAYOUT_BOTTOMSHEETROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_seasons, LAYOUT_BOTTOMSHEETSEASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_activity, LAYOUT_BOTTOMSHEETSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_level, LAYOUT_BOTTOMSHEETSELECTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_sport, LAYOUT_BOTTOMSHEETSELECTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_update_activity, LAYOUT_BOTTOMSHEETUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_update_sport, LAYOUT_BOTTOMSHEETUPDATESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_smart_coach, LAYOUT_FRAGMENTCONFIRMSMARTCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_radar, LAYOUT_FRAGMENTCONNECTRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_bluetooth, LAYOUT_FRAGMENTENABLEBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_bluetooth_permission, LAYOUT_FRAGMENTENABLEBLUETOOTHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_management, LAYOUT_FRAGMENTPLAYERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_high_school_year, LAYOUT_FRAGMENTSELECTHIGHSCHOOLYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_level, LAYOUT_FRAGMENTSELECTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_role, LAYOUT_FRAGMENTSELECTROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_sports, LAYOUT_FRAGMENTSELECTSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_landing_page, LAYOUT_FRAGMENTWELCOMELANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_dob, LAYOUT_SHEETDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_edit_profile, LAYOUT_SHEETEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_gender, LAYOUT_SHEETGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_height, LAYOUT_SHEETHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_level, LAYOUT_SHEETLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_meta_data, LAYOUT_SHEETMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_players, LAYOUT_SHEETPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_position, LAYOUT_SHEETPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_role, LAYOUT_SHEETROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_seasons, LAYOUT_SHEETSEASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_sport, LAYOUT_SHEETSPORT);
  }

  /**
   * Builds the binding for one inflated root view. The layout id picks the case, and the view's
   * tag picks the variant class within it. It returns null when the layout id does not belong to
   * this package. It throws when the id is known but the tag is absent or does not match one of
   * that layout's variants.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key. For example, a layout id from another package
    // gives 0 here and falls straight through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are ours, which is why the constants start at 1 and not 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views of other layouts never
      // need a tag for this mapper to pass them over.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, apart from the
      // IllegalArgumentException thrown below for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control leaves the switch normally
      // only for a number with no case, and none of 1 to 41 lacks one.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETADDACTIVITY: {
          // equals is called on the literal, so a tag of any type can be compared without a cast.
          // A tag that is not an equal String, such as an Integer, fails the check and reaches the
          // throw.
          if ("layout/bottom_sheet_add_activity_0".equals(tag)) {
            return new BottomSheetAddActivityBindingImpl(component, view);
          }
          // The message names the expected layout and shows the tag actually received, which helps
          // find a view inflated from the wrong layout.
          throw new IllegalArgumentException("The tag for bottom_sheet_add_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADDNEWPLAYER: {
          if ("layout/bottom_sheet_add_new_player_0".equals(tag)) {
            return new BottomSheetAddNewPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_add_new_player is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADDSPORT: {
          if ("layout/bottom_sheet_add_sport_0".equals(tag)) {
            return new BottomSheetAddSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_add_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDOB: {
          if ("layout/bottom_sheet_dob_0".equals(tag)) {
            return new BottomSheetDobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dob is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEDITPROFILE: {
          if ("layout/bottom_sheet_edit_profile_0".equals(tag)) {
            return new BottomSheetEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGENDER: {
          if ("layout/bottom_sheet_gender_0".equals(tag)) {
            return new BottomSheetGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHEADER: {
          if ("layout/bottom_sheet_header_0".equals(tag)) {
            return new BottomSheetHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_header is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHEIGHT: {
          if ("layout/bottom_sheet_height_0".equals(tag)) {
            return new BottomSheetHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_height is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMETADATA: {
          if ("layout/bottom_sheet_meta_data_0".equals(tag)) {
            return new BottomSheetMetaDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_meta_data is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPLAYERMANAGEMENT: {
          if ("layout/bottom_sheet_player_management_0".equals(tag)) {
            return new BottomSheetPlayerManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_player_management is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPOSITIONSPORT: {
          if ("layout/bottom_sheet_position_sport_0".equals(tag)) {
            return new BottomSheetPositionSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_position_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETROLE: {
          if ("layout/bottom_sheet_role_0".equals(tag)) {
            return new BottomSheetRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_role is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSEASONS: {
          if ("layout/bottom_sheet_seasons_0".equals(tag)) {
            return new BottomSheetSeasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_seasons is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTACTIVITY: {
          // Only the tag from the layout-v28 folder is accepted here. A view tagged with a layout/
          // path for this layout would throw.
          if ("layout-v28/bottom_sheet_select_activity_0".equals(tag)) {
            return new BottomSheetSelectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTLEVEL: {
          if ("layout/bottom_sheet_select_level_0".equals(tag)) {
            return new BottomSheetSelectLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_level is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTSPORT: {
          if ("layout/bottom_sheet_select_sport_0".equals(tag)) {
            return new BottomSheetSelectSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETUPDATEACTIVITY: {
          if ("layout/bottom_sheet_update_activity_0".equals(tag)) {
            return new BottomSheetUpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_update_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETUPDATESPORT: {
          if ("layout/bottom_sheet_update_sport_0".equals(tag)) {
            return new BottomSheetUpdateSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_update_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMSMARTCOACH: {
          // The checks test distinct strings, so their order does not change the outcome. A
          // landscape inflation tagged layout-land/... builds the Land class, and one tagged
          // layout/... builds the default class.
          if ("layout-land/fragment_confirm_smart_coach_0".equals(tag)) {
            return new FragmentConfirmSmartCoachBindingLandImpl(component, view);
          }
          if ("layout/fragment_confirm_smart_coach_0".equals(tag)) {
            return new FragmentConfirmSmartCoachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_smart_coach is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTRADAR: {
          if ("layout/fragment_connect_radar_0".equals(tag)) {
            return new FragmentConnectRadarBindingImpl(component, view);
          }
          if ("layout-land/fragment_connect_radar_0".equals(tag)) {
            return new FragmentConnectRadarBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENABLEBLUETOOTH: {
          if ("layout/fragment_enable_bluetooth_0".equals(tag)) {
            return new FragmentEnableBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENABLEBLUETOOTHPERMISSION: {
          if ("layout/fragment_enable_bluetooth_permission_0".equals(tag)) {
            return new FragmentEnableBluetoothPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_bluetooth_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERMANAGEMENT: {
          // Worked case: a view inflated from layout-sw600dp-land carries the tag
          // "layout-sw600dp-land/fragment_player_management_0". Its layout id maps to 24, the
          // first check fails, the second matches, and
          // FragmentPlayerManagementBindingSw600dpLandImpl is returned.
          if ("layout-land/fragment_player_management_0".equals(tag)) {
            return new FragmentPlayerManagementBindingLandImpl(component, view);
          }
          if ("layout-sw600dp-land/fragment_player_management_0".equals(tag)) {
            return new FragmentPlayerManagementBindingSw600dpLandImpl(component, view);
          }
          if ("layout/fragment_player_management_0".equals(tag)) {
            return new FragmentPlayerManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTHIGHSCHOOLYEAR: {
          // The sw600dp variant is tested first here, while the select-sports case below tests the
          // default first. Because the strings are distinct, either order gives the same result.
          if ("layout-sw600dp/fragment_select_high_school_year_0".equals(tag)) {
            return new FragmentSelectHighSchoolYearBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_select_high_school_year_0".equals(tag)) {
            return new FragmentSelectHighSchoolYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_high_school_year is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTLEVEL: {
          if ("layout-sw600dp/fragment_select_level_0".equals(tag)) {
            return new FragmentSelectLevelBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_select_level_0".equals(tag)) {
            return new FragmentSelectLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTROLE: {
          if ("layout-sw600dp/fragment_select_role_0".equals(tag)) {
            return new FragmentSelectRoleBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_select_role_0".equals(tag)) {
            return new FragmentSelectRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_role is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSPORTS: {
          // Here the default tag comes before the sw600dp one. As in the cases above, only the
          // matching tag counts, not its position.
          if ("layout/fragment_select_sports_0".equals(tag)) {
            return new FragmentSelectSportsBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_select_sports_0".equals(tag)) {
            return new FragmentSelectSportsBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMELANDINGPAGE: {
          if ("layout/fragment_welcome_landing_page_0".equals(tag)) {
            return new FragmentWelcomeLandingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETDOB: {
          if ("layout/sheet_dob_0".equals(tag)) {
            return new SheetDobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_dob is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETEDITPROFILE: {
          if ("layout/sheet_edit_profile_0".equals(tag)) {
            return new SheetEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETGENDER: {
          if ("layout/sheet_gender_0".equals(tag)) {
            return new SheetGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETHEIGHT: {
          if ("layout/sheet_height_0".equals(tag)) {
            return new SheetHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_height is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETLEVEL: {
          if ("layout/sheet_level_0".equals(tag)) {
            return new SheetLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_level is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETMETADATA: {
          if ("layout/sheet_meta_data_0".equals(tag)) {
            return new SheetMetaDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_meta_data is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETPLAYERS: {
          if ("layout/sheet_players_0".equals(tag)) {
            return new SheetPlayersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_players is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETPOSITION: {
          if ("layout/sheet_position_0".equals(tag)) {
            return new SheetPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_position is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETROLE: {
          if ("layout/sheet_role_0".equals(tag)) {
            return new SheetRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_role is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETSEASONS: {
          if ("layout/sheet_seasons_0".equals(tag)) {
            return new SheetSeasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_seasons is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETSPORT: {
          if ("layout/sheet_sport_0".equals(tag)) {
            return new SheetSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_sport is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, so this mapper offers no
    // binding for it.
    return null;
  }

  /**
   * Overload for a layout whose root is several views, given as an array. Only the first view's
   * tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not ours.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag of views[0] is the only one checked. The other views in the array are not
      // inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, even though no case below could
        // build a binding.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known layout with a tagged first view falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    // Both an unknown layout and a known one end here with null.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout resource id. Unknown or null tags give 0, matching the
   * "absent" value of the forward lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup, so a null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map yields null for an unknown tag, and that null must be tested before unboxing to int,
    // or the conditional below would throw a NullPointerException. For example,
    // "layout-land/fragment_connect_radar_0" gives R.layout.fragment_connect_radar, while
    // "layout/unknown_0" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local variable id into its name. Only id 0 is known, giving "_all". Any other id
   * returns null, which is what SparseArray.get gives for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback is applied; the null for an unknown id is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers for layouts outside this package: one from the data binding base adapters
   * library and three from other packages of this app. A new list and new mapper instances are
   * built on every call, so callers may keep or change the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Base adapters mapper from the data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The three packages below are listed by their fully qualified names because each has a class
    // with the same simple name, DataBinderMapperImpl.
    result.add(new com.dradarel.core.common.DataBinderMapperImpl());
    result.add(new com.dradarel.core.data.DataBinderMapperImpl());
    result.add(new com.dradarel.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a nested static class, it is loaded
   * only when that method first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all", the only name this table defines.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId. It is loaded lazily on first use, like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 49 tags for the 41 layouts, because the multi-variant layouts add one tag per extra
     * folder: 1 extra each for confirm-smart-coach, connect-radar and the four select- layouts,
     * and 2 for player management. That makes 41 + 8 = 49.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key is a root-view tag of the form folder/layout-name_0. Its value is the layout's
      // R.layout id, the same id that is the key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/bottom_sheet_add_activity_0", R.layout.bottom_sheet_add_activity);
      sKeys.put("layout/bottom_sheet_add_new_player_0", R.layout.bottom_sheet_add_new_player);
      sKeys.put("layout/bottom_sheet_add_sport_0", R.layout.bottom_sheet_add_sport);
      sKeys.put("layout/bottom_sheet_dob_0", R.layout.bottom_sheet_dob);
      sKeys.put("layout/bottom_sheet_edit_profile_0", R.layout.bottom_sheet_edit_profile);
      sKeys.put("layout/bottom_sheet_gender_0", R.layout.bottom_sheet_gender);
      sKeys.put("layout/bottom_sheet_header_0", R.layout.bottom_sheet_header);
      sKeys.put("layout/bottom_sheet_height_0", R.layout.bottom_sheet_height);
      sKeys.put("layout/bottom_sheet_meta_data_0", R.layout.bottom_sheet_meta_data);
      sKeys.put("layout/bottom_sheet_player_management_0", R.layout.bottom_sheet_player_management);
      sKeys.put("layout/bottom_sheet_position_sport_0", R.layout.bottom_sheet_position_sport);
      sKeys.put("layout/bottom_sheet_role_0", R.layout.bottom_sheet_role);
      sKeys.put("layout/bottom_sheet_seasons_0", R.layout.bottom_sheet_seasons);
      // The only entry for this layout is the layout-v28 folder, matching the single tag that
      // getDataBinder accepts for it.
      sKeys.put("layout-v28/bottom_sheet_select_activity_0", R.layout.bottom_sheet_select_activity);
      sKeys.put("layout/bottom_sheet_select_level_0", R.layout.bottom_sheet_select_level);
      sKeys.put("layout/bottom_sheet_select_sport_0", R.layout.bottom_sheet_select_sport);
      sKeys.put("layout/bottom_sheet_update_activity_0", R.layout.bottom_sheet_update_activity);
      sKeys.put("layout/bottom_sheet_update_sport_0", R.layout.bottom_sheet_update_sport);
      // Several tags map to the same resource id here, so getLayoutId cannot tell variants apart.
      // Both confirm-smart-coach tags give R.layout.fragment_confirm_smart_coach.
      sKeys.put("layout-land/fragment_confirm_smart_coach_0", R.layout.fragment_confirm_smart_coach);
      sKeys.put("layout/fragment_confirm_smart_coach_0", R.layout.fragment_confirm_smart_coach);
      sKeys.put("layout/fragment_connect_radar_0", R.layout.fragment_connect_radar);
      sKeys.put("layout-land/fragment_connect_radar_0", R.layout.fragment_connect_radar);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_enable_bluetooth_0", R.layout.fragment_enable_bluetooth);
      sKeys.put("layout/fragment_enable_bluetooth_permission_0", R.layout.fragment_enable_bluetooth_permission);
      // Three tags, for the landscape, wide-screen landscape and default folders, all give
      // R.layout.fragment_player_management. The variant is resolved only later, by the tag check
      // in getDataBinder.
      sKeys.put("layout-land/fragment_player_management_0", R.layout.fragment_player_management);
      sKeys.put("layout-sw600dp-land/fragment_player_management_0", R.layout.fragment_player_management);
      sKeys.put("layout/fragment_player_management_0", R.layout.fragment_player_management);
      // The select- layouts from here to the select-sports entries each pair an sw600dp tag with a
      // default tag that gives the same resource id.
      sKeys.put("layout-sw600dp/fragment_select_high_school_year_0", R.layout.fragment_select_high_school_year);
      sKeys.put("layout/fragment_select_high_school_year_0", R.layout.fragment_select_high_school_year);
      sKeys.put("layout-sw600dp/fragment_select_level_0", R.layout.fragment_select_level);
      sKeys.put("layout/fragment_select_level_0", R.layout.fragment_select_level);
      sKeys.put("layout-sw600dp/fragment_select_role_0", R.layout.fragment_select_role);
      sKeys.put("layout/fragment_select_role_0", R.layout.fragment_select_role);
      sKeys.put("layout/fragment_select_sports_0", R.layout.fragment_select_sports);
      sKeys.put("layout-sw600dp/fragment_select_sports_0", R.layout.fragment_select_sports);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_welcome_landing_page_0", R.layout.fragment_welcome_landing_page);
      // The sheet_ tags map to their own resource ids, separate from the bottom_sheet_ entries
      // above with similar names.
      sKeys.put("layout/sheet_dob_0", R.layout.sheet_dob);
      sKeys.put("layout/sheet_edit_profile_0", R.layout.sheet_edit_profile);
      sKeys.put("layout/sheet_gender_0", R.layout.sheet_gender);
      sKeys.put("layout/sheet_height_0", R.layout.sheet_height);
      sKeys.put("layout/sheet_level_0", R.layout.sheet_level);
      sKeys.put("layout/sheet_meta_data_0", R.layout.sheet_meta_data);
      sKeys.put("layout/sheet_players_0", R.layout.sheet_players);
      sKeys.put("layout/sheet_position_0", R.layout.sheet_position);
      sKeys.put("layout/sheet_role_0", R.layout.sheet_role);
      sKeys.put("layout/sheet_seasons_0", R.layout.sheet_seasons);
      // Last of the 49 entries. Any tag added to the switch in getDataBinder also needs an entry
      // in this block, or getLayoutId returns 0 for it.
      sKeys.put("layout/sheet_sport_0", R.layout.sheet_sport);
    }
  }
}
