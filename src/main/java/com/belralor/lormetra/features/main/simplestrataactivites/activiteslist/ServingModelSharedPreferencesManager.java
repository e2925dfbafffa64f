/*
 * Stores app settings, filter selections, sort choices and login values in one private
 * SharedPreferences file, whose name is SharedPreferencesSettings.NAME, through pairs of getters
 * and setters. Each call opens the file again and then either reads a key with a fallback default
 * or writes it through a new editor that commits at once, so no value is cached in the object.
 * Methods that go through mMain need an instance built from an Activity, while those that use
 * context accept any Context. Many settings come as a plain key and a separate Temp key that are
 * read and written independently. The ordered-collection methods share keys with the string-set
 * owner-id setters, and their loaders accept either stored form.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class ServingModelSharedPreferencesManager {
    /**
     * Set by the Activity constructor, or by the Context constructor when the argument is an
     * Activity, and null otherwise. Methods that reach it outside a try block then throw
     * NullPointerException. Wrapped ones fall back to their default or to null instead.
     */
    private Activity mMain;
    /**
     * Set by both constructors, so the methods that use it (filter modes, status ids, counts,
     * company, base URL, device token) work when the instance was built from a plain Context.
     */
    private Context context;
    private boolean EPMLinked;

    /**
     * Both fields point at the same Activity, so every method in the class can run on an instance
     * built this way.
     */
    public ServingModelSharedPreferencesManager(Activity mMain) {
        this.mMain = mMain;
        this.context = mMain;
    }

    /**
     * A plain Context leaves mMain null, which limits this instance to the context-based methods
     * unless the Context is in fact an Activity.
     */
    public ServingModelSharedPreferencesManager(Context context) {
        this.context = context;
        // An Activity passed as a Context is detected here, so it unlocks the mMain-based methods
        // just as the Activity constructor does.
        if (context instanceof Activity)
            this.mMain = (Activity) context;
    }

    /**
     * Deletes one key by its literal name, for example SharedPreferencesNames.TYPE, whatever type
     * of value it holds. Removing a key that is absent changes nothing. Needs an Activity-built
     * instance.
     */
    public void clear(String keyName) {
        SharedPreferences settings = mMain.getSharedPreferences(SharedPreferencesSettings.NAME,
                SharedPrefencesModes.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();

        editor.remove(keyName);

        // commit writes to disk on the calling thread before returning; its boolean success result
        // is ignored here.
        editor.commit();
    }

    /**
     * MODE_PRIVATE is 0, the same value as Context.MODE_PRIVATE. It is the mode passed to
     * getSharedPreferences throughout the class.
     */
    public static class SharedPrefencesModes {
        public static final int MODE_PRIVATE = 0;
        public static final int MODE_WORLD_WRITEABLE = 1;
    }

    /**
     * Maps type to a key named after the number: 0 to 7 and 9 use "0" to "7" and "9", while 8,
     * negatives and anything above 9 all share key "10". The list is copied into a HashSet, so
     * duplicates collapse and order is lost. For example, type 3 with ["a","a","b"] stores
     * {"a","b"} under "3".
     */
    public void setFilterModeByEntity(int type, ArrayList<String> entitiesIds) {
        try {
            // a null list stores a null set, which removes the key
            Set<String> str = new HashSet<>();
            if (entitiesIds != null)
                str.addAll(entitiesIds);
            else {
                str = null;
            }
            // Uses context rather than mMain, so this works on an instance built from a plain
            // Context.
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Keys here are bare numeric strings, separate from the named keys in
            // SharedPreferencesNames; a named key with one of these values would collide with
            // them.
            switch (type) {
                case 0:
                    editor.putStringSet("0", str);
                    break;
                case 1:
                    editor.putStringSet("1", str);
                    break;
                case 2:
                    editor.putStringSet("2", str);
                    break;
                case 3:
                    editor.putStringSet("3", str);
                    break;
                case 4:
                    editor.putStringSet("4", str);
                    break;
                case 5:
                    editor.putStringSet("5", str);
                    break;
                case 6:
                    editor.putStringSet("6", str);
                    break;
                case 7:
                    editor.putStringSet("7", str);
                    break;
                case 9:
                    editor.putStringSet("9", str);
                    break;

                default:
                    editor.putStringSet("10", str);
            }
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet("10", null);
            editor.commit();

        }
    }


    /**
     * Reads the same key that setFilterModeByEntity chose for this type, with 8 and other unlisted
     * values again going to "10". When the key is absent, getStringSet returns null, and the
     * HashSet copy constructor throws NullPointerException, which the catch turns into a null
     * result. So null means nothing is stored, while an empty list means an empty set was stored.
     * Element order is whatever the set yields.
     */
    public ArrayList<String> getFilterModeByEntity(int type) {
        try {
            SharedPreferences settings = context
                    .getSharedPreferences(SharedPreferencesSettings.NAME,
                            SharedPreferencesSettings.MODE);
            Set<String> entitiesIds;
            switch (type) {
                case 0: {
                    // The set from getStringSet is copied because SharedPreferences does not allow
                    // callers to modify the instance it returns.
                    entitiesIds = new HashSet<String>(settings.getStringSet("0",
                            null));
                    break;
                }
                case 1: {
                    entitiesIds = new HashSet<String>(settings.getStringSet("1",
                            null));
                    break;
                }
                case 2: {
                    entitiesIds = new HashSet<String>(settings.getStringSet("2",
                            null));
                    break;
                }
                case 3: {
                    entitiesIds = new HashSet<String>(settings.getStringSet("3",
                            null));
                    break;
                }
                case 4: {
                    entitiesIds = new HashSet<String>(settings.getStringSet("4",
                            null));
                    break;
                }
                case 5: {
                    entitiesIds = new HashSet<String>(settings.getStringSet("5",
                            null));
                    break;
                }
                case 6: {
                    entitiesIds = new HashSet<String>(settings.getStringSet("6",
                            null));
                    break;
                }
                case 7: {
                    entitiesIds = new HashSet<String>(settings.getStringSet("7",
                            null));
                    break;
                }
                case 9: {
                    entitiesIds = new HashSet<String>(settings.getStringSet("9",
                            null));
                    break;
                }
                default: {
                    entitiesIds = new HashSet<>(settings.getStringSet("10",
                            null));
                }
            }
            // Returns a fresh ArrayList, so callers may modify it without affecting the stored
            // preference.
            return new ArrayList<String>(entitiesIds);
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * Returns false when the key has never been written, because DEFAULT_VALUE_BOOLEAN is false.
     */
    public boolean isEPMLinked() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getBoolean(SharedPreferencesNames.PREF_IS_EPM_LINKED, SharedPreferencesSettings.DEFAULT_VALUE_BOOLEAN);
    }

    /**
     * The parameter shadows the unused field of the same name; only the preference is written.
     */
    public void setEPMLinked(boolean EPMLinked) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(SharedPreferencesNames.PREF_IS_EPM_LINKED, EPMLinked);
        editor.commit();
    }

    /**
     * On a file where this key was never written, the result is false (DEFAULT_VALUE_BOOLEAN). The
     * boolean is boxed into a Boolean, so the result is never null.
     */
    public Boolean getPrefIsFirstRun() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getBoolean(SharedPreferencesNames.PREF_IS_FIRST_RUN, SharedPreferencesSettings.DEFAULT_VALUE_BOOLEAN);
    }

    /**
     * putBoolean takes a primitive, so a null isFirstRun throws NullPointerException when it is
     * unboxed.
     */
    public void setPrefIsFirstRun(Boolean isFirstRun) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(SharedPreferencesNames.PREF_IS_FIRST_RUN, isFirstRun);
        editor.commit();
    }

    /**
     * Falls back to DEFAULT_VALUE_LANGUGAGE_MODIFIED, which is false, when the key is absent.
     */
    public Boolean getPrefIsLanguageModified() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getBoolean(SharedPreferencesNames.PREF_IS_LANGUGAGE_MODIFIFED, SharedPreferencesSettings.DEFAULT_VALUE_LANGUGAGE_MODIFIED);
    }

    /**
     * A null value throws NullPointerException when it is unboxed for putBoolean.
     */
    public void setPrefIsLanguageModified(Boolean value) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(SharedPreferencesNames.PREF_IS_LANGUGAGE_MODIFIFED, value);
        editor.commit();
    }

    /**
     * Returns null when the key is absent, because DEFAULT_VALUE_STRING is null. The key literal
     * contains spaces and a dollar sign, which SharedPreferences accepts as an ordinary key.
     */
    public String getMixPanelId() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.MIXPANEL_DISTINCT_ID_NAME, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }

    /**
     * putString with a null distinctId removes the key, so the next getMixPanelId returns null.
     */
    public void setMixPanelId(String distinctId) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.MIXPANEL_DISTINCT_ID_NAME, distinctId);
        editor.commit();
    }

    /**
     * Returns 1 in two cases: when the key is absent, and when reading fails. A read fails if
     * mMain is null, or if the key holds a non-int value, because getInt then throws
     * ClassCastException. The default here is the literal 1, not a SharedPreferencesSettings
     * constant.
     */
    public int getGroupByFilterValueTemp() {
        int intValue = 1;
        try {
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            intValue = settings.getInt(SharedPreferencesNames.FILTER_BY_VALYE_TEMP, 1);
        } catch (Exception ex) {

        }
        return intValue;
    }

    /**
     * Any exception, including a null mMain, is swallowed, so a failed write leaves the previous
     * value without any signal to the caller.
     */
    public void setGroupByFilterValueTemp(int type) {
        try {
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putInt(SharedPreferencesNames.FILTER_BY_VALYE_TEMP, type);
            editor.commit();
        } catch (Exception ex) {

        }
    }

    /**
     * Same fallback rule as the Temp getter: a missing key or any exception yields 1. The plain
     * key is separate from FILTER_BY_VALYE_TEMP, so the two values are read and written
     * independently.
     */
    public int getGroupByFilterValue() {
        int intValue = 1;
        try {
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            intValue = settings.getInt(SharedPreferencesNames.FILTER_BY_VALYE, 1);
        } catch (Exception ex) {

        }
        return intValue;
    }

    /**
     * Exceptions are swallowed, so this has no effect on an instance without an Activity.
     */
    public void setGroupByFilterValue(int value) {
        try {
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putInt(SharedPreferencesNames.FILTER_BY_VALYE, value);
            editor.commit();
        } catch (Exception ex) {

        }
    }

    //NOTIFICATIONS_COUNT
    public int getNotificationsItemsCount() {
        // Context-based; yields DEFAULT_VALUE_INT, which is 0, until a count has been stored.
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.NOTIFICATIONS_COUNT, SharedPreferencesSettings.DEFAULT_VALUE_INT);
    }

    /**
     * Stores the count as given; the class does not check for negative values.
     */
    public void setNotificationItemsCount(int notificationCount) {
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SharedPreferencesNames.NOTIFICATIONS_COUNT, notificationCount);
        editor.commit();
    }

    //OVER_DUE_ITEMS_COUNT
    public int getOverDueItemsCount() {
        // Falls back to DEFAULT_VALUE_OVER_DUE_ITEMS, which is 0, when the key is absent.
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.OVER_DUE_ITEMS_COUNT, SharedPreferencesSettings.DEFAULT_VALUE_OVER_DUE_ITEMS);
    }

    /**
     * Stores the count through context, so this works from a non-Activity Context as well.
     */
    public void setOverDueItemsCount(int overDueItemsCount) {
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SharedPreferencesNames.OVER_DUE_ITEMS_COUNT, overDueItemsCount);
        editor.commit();
    }


    /**
     * Returns DEFAULT_VALUE_LABEL_GROUP, which is 0, when nothing is stored. Needs an
     * Activity-built instance.
     */
    public int getLabelGroup() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.LABEL_GROUP, SharedPreferencesSettings.DEFAULT_VALUE_LABEL_GROUP);
    }


    /**
     * Stores the value unchanged under LABEL_GROUP.
     */
    public void setLabelGroup(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.LABEL_GROUP, _custom);
        editor.commit();
    }


    /**
     * The three grouped flags (KR, commitments, weeks) use separate keys, so setting one leaves
     * the other two as they were.
     */
    public void setGroupedKR(boolean grouped) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(SharedPreferencesNames.IS_GROUPED_KR, grouped);
        editor.commit();
    }


    /**
     * Writes the commitments grouping flag under IS_GROUPED_COMMITMENTS.
     */
    public void setGroupedCommitments(boolean grouped) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(SharedPreferencesNames.IS_GROUPED_COMMITMENTS, grouped);
        editor.commit();
    }

    /**
     * Writes the weeks grouping flag under IS_GROUPED_WEEKS.
     */
    public void setGroupedWeeks(boolean grouped) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(SharedPreferencesNames.IS_GROUPED_WEEKS, grouped);
        editor.commit();
    }

    /**
     * Returns false until setGroupedCommitments has stored a value.
     */
    public boolean getGroupedCommitments() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getBoolean(SharedPreferencesNames.IS_GROUPED_COMMITMENTS, SharedPreferencesSettings.DEFAULT_VALUE_BOOLEAN);
    }

    /**
     * Returns false until setGroupedKR has stored a value.
     */
    public boolean getGroupedKR() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getBoolean(SharedPreferencesNames.IS_GROUPED_KR, SharedPreferencesSettings.DEFAULT_VALUE_BOOLEAN);
    }

    /**
     * Returns false until setGroupedWeeks has stored a value.
     */
    public boolean getGroupedWeeks() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getBoolean(SharedPreferencesNames.IS_GROUPED_WEEKS, SharedPreferencesSettings.DEFAULT_VALUE_BOOLEAN);
    }

    //sorting
    //SORTTYPEUI
    public int getSortTypeUI() {
        // Returns DEFAULT_VALUE_SORT_TYPE_UI, which is 0, when the key is absent.
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.SORTTYPEUI, SharedPreferencesSettings.DEFAULT_VALUE_SORT_TYPE_UI);
    }

    /**
     * Stores the int unchanged under SORTTYPEUI.
     */
    public void setSortTypeUI(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.SORTTYPEUI, _custom);
        editor.commit();
    }

    /**
     * Copies the ids into a HashSet, dropping duplicates and order. A null list makes addAll throw
     * NullPointerException, and the catch then writes a null set, which removes the key. An empty
     * list instead stores an empty set, which the matching getter returns as an empty list rather
     * than null.
     */
    public void setStatusIdsAppContextMeasure(ArrayList<String> statusIds) {
        try {
            Set<String> str = new HashSet<>();
            str.addAll(statusIds);
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_STATUS_IDS_MEASURES, str);
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_STATUS_IDS_MEASURES, null);
            editor.commit();
        }

    }

    /**
     * Same handling as the measures version, applied to the commitments key. A null list clears
     * PREF_STATUS_IDS_COMMITMENTS through the catch.
     */
    public void setStatusIdsAppContextCommitment(ArrayList<String> statusIds) {
        try {
            Set<String> str = new HashSet<>();
            str.addAll(statusIds);
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_STATUS_IDS_COMMITMENTS, str);
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_STATUS_IDS_COMMITMENTS, null);
            editor.commit();
        }

    }

    /**
     * Writes the Temp measures key. It is independent of PREF_STATUS_IDS_MEASURES, so the two sets
     * can differ.
     */
    public void setStatusIdsAppContextMeasureTemp(ArrayList<String> statusIds) {
        try {
            Set<String> str = new HashSet<>();
            str.addAll(statusIds);
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_STATUS_IDS_MEASURES_TEMP, str);
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_STATUS_IDS_MEASURES_TEMP, null);
            editor.commit();
        }

    }

    /**
     * Writes the Temp commitments key, with the same null-clears behaviour as the other status-id
     * setters.
     */
    public void setStatusIdsAppContextCommitmentTemp(ArrayList<String> statusIds) {
        try {
            Set<String> str = new HashSet<>();
            str.addAll(statusIds);
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_STATUS_IDS_COMMITMENTS_TEMP, str);
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_STATUS_IDS_COMMITMENTS_TEMP, null);
            editor.commit();
        }

    }

    /**
     * Returns null when the key is absent, because copying the null result of getStringSet throws
     * and the catch returns null. Otherwise it returns a new list in set iteration order.
     */
    public ArrayList<String> getStatusIdsAppContextMeasuresTemp() {
        try {
            SharedPreferences settings = context
                    .getSharedPreferences(SharedPreferencesSettings.NAME,
                            SharedPreferencesSettings.MODE);
            Set<String> ownerIds = new HashSet<String>(settings.getStringSet(SharedPreferencesNames.PREF_STATUS_IDS_MEASURES_TEMP,
                    null));
            return new ArrayList<String>(ownerIds);
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * Same copy-or-null behaviour, for PREF_STATUS_IDS_COMMITMENTS_TEMP.
     */
    public ArrayList<String> getStatusIdsAppContextCommitmentsTemp() {
        try {
            SharedPreferences settings = context
                    .getSharedPreferences(SharedPreferencesSettings.NAME,
                            SharedPreferencesSettings.MODE);
            Set<String> ownerIds = new HashSet<String>(settings.getStringSet(SharedPreferencesNames.PREF_STATUS_IDS_COMMITMENTS_TEMP,
                    null));
            return new ArrayList<String>(ownerIds);
        } catch (Exception ex) {
            return null;
        }

    }


    /**
     * Reads the measures key written by setStatusIdsAppContextMeasure, returning null if it has
     * not been written or was cleared by a null list.
     */
    public ArrayList<String> getStatusIdsAppContextMeasures() {
        try {
            SharedPreferences settings = context
                    .getSharedPreferences(SharedPreferencesSettings.NAME,
                            SharedPreferencesSettings.MODE);
            Set<String> ownerIds = new HashSet<String>(settings.getStringSet(SharedPreferencesNames.PREF_STATUS_IDS_MEASURES,
                    null));
            return new ArrayList<String>(ownerIds);
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * Reads the commitments key and returns null when the key is absent.
     */
    public ArrayList<String> getStatusIdsAppContextCommitments() {
        try {
            SharedPreferences settings = context
                    .getSharedPreferences(SharedPreferencesSettings.NAME,
                            SharedPreferencesSettings.MODE);
            Set<String> ownerIds = new HashSet<String>(settings.getStringSet(SharedPreferencesNames.PREF_STATUS_IDS_COMMITMENTS,
                    null));
            return new ArrayList<String>(ownerIds);
        } catch (Exception ex) {
            return null;
        }

    }

    // ownership int ids
    public void setOwnerIdsIntegerAppContext(ArrayList<String> ownerIds) {
        // Stores the ids as a string set under PREF_OWNER_IDS_INTS, the same key that
        // saveOrderedCollection fills with a JSON string. A key holds one value, so whichever
        // method writes last decides its type; loadOrderedCollection reads either form. A null
        // list removes the key through the catch.
        try {
            Set<String> str = new HashSet<>();
            str.addAll(ownerIds);
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_OWNER_IDS_INTS, str);
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_OWNER_IDS_INTS, null);
            editor.commit();
        }

    }


    /**
     * Temp counterpart, sharing PREF_OWNER_IDS_INTS_TEMP with saveOrderedCollectionTemp in the
     * same way.
     */
    public void setOwnerIdsIntegerAppContextTemp(ArrayList<String> ownerIds) {
        try {
            Set<String> str = new HashSet<>();
            str.addAll(ownerIds);
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_OWNER_IDS_INTS_TEMP, str);
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences settings = context.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_OWNER_IDS_INTS_TEMP, null);
            editor.commit();
        }

    }

    /**
     * Serialises the list to a JSON array string, which keeps the order: ["3","1","2"] is stored
     * as that exact text. Writing a string replaces any string set held under
     * PREF_OWNER_IDS_INTS_TEMP. Needs an Activity-built instance and has no try/catch.
     */
    public void saveOrderedCollectionTemp(ArrayList<String> collection) {
        JSONArray jsonArray = new JSONArray(collection);
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SharedPreferencesNames.PREF_OWNER_IDS_INTS_TEMP, jsonArray.toString());
        editor.commit();

    }

    /**
     * Same as the Temp version, for PREF_OWNER_IDS_INTS, replacing any string set written there by
     * setOwnerIdsIntegerAppContext.
     */
    public void saveOrderedCollection(ArrayList<String> collection) {
        JSONArray jsonArray = new JSONArray(collection);
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SharedPreferencesNames.PREF_OWNER_IDS_INTS, jsonArray.toString());
        editor.commit();

    }


    /**
     * Returns the list in stored order when the key holds JSON text. A missing key reads as "[]"
     * and yields an empty list, not null. If the key holds a string set, the fallback path below
     * is used. Unparseable text, or a null mMain, ends in the outer catch and returns null.
     */
    public ArrayList<String> loadOrderedCollectionTemp() {
        try {
            ArrayList<String> originalCollection = new ArrayList<String>();
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            JSONArray jsonArray;
            try {
                // getString throws ClassCastException when the key holds a string set, which is
                // how the string-set form is detected.
                jsonArray = new JSONArray(settings.getString(SharedPreferencesNames.PREF_OWNER_IDS_INTS_TEMP, "[]"));
            } catch (ClassCastException cce) {
                // Builds the array from the set instead. Its order is the set's iteration order,
                // not the order the ids were supplied in.
                jsonArray = new JSONArray(settings.getStringSet(SharedPreferencesNames.PREF_OWNER_IDS_INTS_TEMP, new HashSet<String>()));
            }
            // Elements are converted with toString, so a numeric entry 7 comes back as "7" and a
            // JSON null as "null". A failure on one element is logged and that element is skipped.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    originalCollection.add(jsonArray.get(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return originalCollection;
        } catch (Exception ex) {
            return null;
        }


    }

    /**
     * Same reading rules as loadOrderedCollectionTemp, for PREF_OWNER_IDS_INTS. It returns an
     * empty list for a missing key and null for unparseable text.
     */
    public ArrayList<String> loadOrderedCollection() {
        try {


            ArrayList<String> originalCollection = new ArrayList<String>();
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(settings.getString(SharedPreferencesNames.PREF_OWNER_IDS_INTS, "[]"));
            } catch (ClassCastException cce) {
                // Reached when setOwnerIdsIntegerAppContext was the last writer of this key, so
                // the stored value is a string set.
                jsonArray = new JSONArray(settings.getStringSet(SharedPreferencesNames.PREF_OWNER_IDS_INTS, new HashSet<String>()));
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    originalCollection.add(jsonArray.get(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            return originalCollection;
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * Stores a deduplicated, unordered set under PREF_OWNER_IDS_TEMP. A null list clears the key
     * through the catch. Both paths open the file through mMain, so this needs an Activity-built
     * instance.
     */
    public void setOwnerIdsTemp(ArrayList<String> ownerIds) {
        try {
            Set<String> str = new HashSet<>();
            str.addAll(ownerIds);
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_OWNER_IDS_TEMP, str);
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_OWNER_IDS_TEMP, null);
            editor.commit();
        }

    }

    /**
     * Returns null when the key is absent or mMain is null, because both failures are caught.
     * Otherwise it returns a new list.
     */
    public ArrayList<String> getOwnerIdsTemp() {
        try {
            SharedPreferences settings = mMain
                    .getSharedPreferences(SharedPreferencesSettings.NAME,
                            SharedPreferencesSettings.MODE);
            Set<String> ownerIds = new HashSet<String>(settings.getStringSet(SharedPreferencesNames.PREF_OWNER_IDS_TEMP,
                    null));
            return new ArrayList<String>(ownerIds);
        } catch (Exception ex) {
            return null;
        }

    }


    /**
     * Writes the plain owner-id key; a null list removes it through the catch.
     */
    public void setOwnerIds(ArrayList<String> ownerIds) {
        try {
            Set<String> str = new HashSet<>();
            str.addAll(ownerIds);
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_OWNER_IDS, str);
            editor.commit();
        } catch (Exception ex) {
            SharedPreferences settings = mMain.getSharedPreferences(
                    SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putStringSet(SharedPreferencesNames.PREF_OWNER_IDS, null);
            editor.commit();
        }

    }

    /**
     * Reads PREF_OWNER_IDS and returns null when the key has never been written.
     */
    public ArrayList<String> getOwnerIds() {
        try {
            SharedPreferences settings = mMain
                    .getSharedPreferences(SharedPreferencesSettings.NAME,
                            SharedPreferencesSettings.MODE);
            Set<String> ownerIds = new HashSet<String>(settings.getStringSet(SharedPreferencesNames.PREF_OWNER_IDS,
                    null));
            return new ArrayList<String>(ownerIds);
        } catch (Exception ex) {
            return null;
        }

    }


    /**
     * Falls back to DEFAULT_VALUE_SORT_TYPE, which is 0, shared by all four commitment and measure
     * sort getters.
     */
    public int getSortTypeTempCommitment() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.SORTTYPETEMPCOMMITMENT, SharedPreferencesSettings.DEFAULT_VALUE_SORT_TYPE);
    }

    /**
     * Stores the value as given; the class does not check the range of sort values.
     */
    public void setSortTypeTempCommitment(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.SORTTYPETEMPCOMMITMENT, _custom);
        editor.commit();
    }


    /**
     * Writes the committed sort key, separate from SORTTYPETEMPCOMMITMENT.
     */
    public void setSortTypeCommitment(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.SORTTYPECOMMITMENT, _custom);
        editor.commit();
    }


    /**
     * Returns 0 when no commitment sort type has been stored.
     */
    public int getSortTypeCommitment() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.SORTTYPECOMMITMENT, SharedPreferencesSettings.DEFAULT_VALUE_SORT_TYPE);
    }

    //Measure
    public int getSortTypeTempMeasure() {
        // Measure counterpart of the Temp commitment sort getter, with the same default of 0.
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.SORTTYPETEMPMEASURE, SharedPreferencesSettings.DEFAULT_VALUE_SORT_TYPE);
    }

    /**
     * Writes SORTTYPETEMPMEASURE only.
     */
    public void setSortTypeTempMeasure(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.SORTTYPETEMPMEASURE, _custom);
        editor.commit();
    }

    /**
     * Writes SORTTYPEMEASURE only.
     */
    public void setSortTypeMeasure(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.SORTTYPEMEASURE, _custom);
        editor.commit();
    }


    /**
     * Returns 0 until setSortTypeMeasure stores a value.
     */
    public int getSortTypeMeasure() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.SORTTYPEMEASURE, SharedPreferencesSettings.DEFAULT_VALUE_SORT_TYPE);
    }

    /**
     * Returns DEFAULT_VALUE_TYPE, which is 2, when the key is absent. It shares that default with
     * getType.
     */
    public int getTypeTemp() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.TYPE_TEMP, SharedPreferencesSettings.DEFAULT_VALUE_TYPE);
    }

    /**
     * Writes TYPE_TEMP; the plain TYPE key is unaffected.
     */
    public void setTypeTemp(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.TYPE_TEMP, _custom);
        editor.commit();
    }

    /**
     * Falls back to DEFAULT_VALUE_RATED_TYPE, which is 2, used by all four rated-type getters.
     */
    public int getRatedTypeTempCommitment() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.RATEDTYPETEMPCOMMITMENT, SharedPreferencesSettings.DEFAULT_VALUE_RATED_TYPE);
    }

    /**
     * Stores the value unchanged under RATEDTYPETEMPCOMMITMENT.
     */
    public void setRatedTypeTempCommitment(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.RATEDTYPETEMPCOMMITMENT, _custom);
        editor.commit();
    }

    /**
     * Returns 2 when no Temp measure rated type is stored.
     */
    public int getRatedTypeTempMeasure() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.RATEDTYPETEMPMEASURE, SharedPreferencesSettings.DEFAULT_VALUE_RATED_TYPE);
    }

    /**
     * Writes RATEDTYPETEMPMEASURE only.
     */
    public void setRatedTypeTempMeasure(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.RATEDTYPETEMPMEASURE, _custom);
        editor.commit();
    }

    /**
     * Returns 2 until setRatedTypeCommitment stores a value.
     */
    public int getRatedTypeCommitment() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.RATEDTYPECOMMITMENT, SharedPreferencesSettings.DEFAULT_VALUE_RATED_TYPE);
    }

    /**
     * Writes RATEDTYPECOMMITMENT only.
     */
    public void setRatedTypeCommitment(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.RATEDTYPECOMMITMENT, _custom);
        editor.commit();
    }

    /**
     * Returns 2 until setRatedTypeMeasure stores a value.
     */
    public int getRatedTypeMeasure() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.RATEDTYPEMEASURE, SharedPreferencesSettings.DEFAULT_VALUE_RATED_TYPE);
    }

    /**
     * Writes RATEDTYPEMEASURE only.
     */
    public void setRatedTypeMeasure(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.RATEDTYPEMEASURE, _custom);
        editor.commit();
    }


    /**
     * Reads key "type" and returns 2 when it is absent.
     */
    public int getType() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.TYPE, SharedPreferencesSettings.DEFAULT_VALUE_TYPE);
    }


    /**
     * Stores the value unchanged under TYPE.
     */
    public void setType(int _custom) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.TYPE, _custom);
        editor.commit();
    }


    /**
     * Falls back to DEFAULT_VALUE_DATE, which is 0, used by all four date getters.
     */
    public int getDateCommitment() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.DATECOMMITMENT, SharedPreferencesSettings.DEFAULT_VALUE_DATE);
    }


    /**
     * Writes DATECOMMITMENT as a plain int.
     */
    public void setDateCommitment(int keyValue) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.DATECOMMITMENT, keyValue);
        editor.commit();
    }


    /**
     * Returns 0 when no measure date value is stored.
     */
    public int getDateMeasure() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.DATEMEASURE, SharedPreferencesSettings.DEFAULT_VALUE_DATE);
    }


    /**
     * Writes DATEMEASURE only.
     */
    public void setDateMeasure(int keyValue) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.DATEMEASURE, keyValue);
        editor.commit();
    }

    /**
     * Returns 0 until setDateTempMeasure stores a value.
     */
    public int getDateTempMeasure() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.DATETEMPMEASURE, SharedPreferencesSettings.DEFAULT_VALUE_DATE);
    }


    /**
     * Writes DATETEMPMEASURE only.
     */
    public void setDateTempMeasure(int keyValue) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.DATETEMPMEASURE, keyValue);
        editor.commit();
    }

    /**
     * Returns 0 until setDateTempCommitment stores a value.
     */
    public int getDateTempCommitment() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.DATETEMPCOMMITMENT, SharedPreferencesSettings.DEFAULT_VALUE_DATE);
    }


    /**
     * Writes DATETEMPCOMMITMENT only.
     */
    public void setDateTempCommitment(int keyValue) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.DATETEMPCOMMITMENT, keyValue);
        editor.commit();
    }


    /**
     * Returns null when no user name has been stored.
     */
    public String getUserName() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.LOGIN_NAME, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }


    /**
     * A null userName removes the key, after which getUserName returns null again.
     */
    public void setUserName(String userName) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.LOGIN_NAME, userName);
        editor.commit();
    }

    /**
     * Context-based, unlike getCompanyPhone, so it works on an instance built from a plain
     * Context. Returns null when the key is absent.
     */
    public String getCompany() {
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.COMPANY, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }


    /**
     * Writes through context; a null keyValue removes the key.
     */
    public void setCompany(String keyValue) {
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.COMPANY, keyValue);
        editor.commit();
    }


    /**
     * Needs an Activity-built instance and returns null when the key is absent.
     */
    public String getCompanyPhone() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.COMPANY_PHONE, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }


    /**
     * A null keyValue removes COMPANY_PHONE.
     */
    public void setCompanyPhone(String keyValue) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.COMPANY_PHONE, keyValue);
        editor.commit();
    }

    /**
     * Returns a boxed false when the key is absent, never null.
     */
    public Boolean isMultipleOrganization() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getBoolean(SharedPreferencesNames.IS_MULTIPLE_ORGANIZATION, SharedPreferencesSettings.DEFAULT_VALUE_BOOLEAN);
    }


    /**
     * A null isMutliple throws NullPointerException when it is unboxed for putBoolean.
     */
    public void setMultipleOrganization(Boolean isMutliple) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(SharedPreferencesNames.IS_MULTIPLE_ORGANIZATION, isMutliple);
        editor.commit();
    }

    /**
     * Returns DEFAULT_VALUE_BASE_URL until a URL has been stored. Because putString with null
     * removes the key, setBaseUrl(null) makes this return the default again.
     */
    public String getBaseUrl() {
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.BASE_URL, SharedPreferencesSettings.DEFAULT_VALUE_BASE_URL);
    }


    /**
     * Context-based, so the URL can be set on an instance that has no Activity.
     */
    public void setBaseUrl(String baseUrl) {
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.BASE_URL, baseUrl);
        editor.commit();
    }

    /**
     * Returns DEFAULT_VALUE_INT, which is 0, when no count is stored.
     */
    public int getLanguagesCount() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.LANGUAGES_COUNT, SharedPreferencesSettings.DEFAULT_VALUE_INT);
    }


    /**
     * Stores the count unchanged under LANGUAGES_COUNT.
     */
    public void setLanguagesCount(int languagesCount) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.LANGUAGES_COUNT, languagesCount);
        editor.commit();
    }

    /**
     * Returns null when no token is stored.
     */
    public String getAccessToken() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.ACCESS_TOKEN, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }


    /**
     * A null accessToken removes the key.
     */
    public void setAccessToken(String accessToken) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.ACCESS_TOKEN, accessToken);
        editor.commit();
    }

    /**
     * Returns null when no first name is stored.
     */
    public String getFirstName() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.FIRST_NAME, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }


    /**
     * A null firstName removes FIRST_NAME.
     */
    public void setFirstName(String firstName) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.FIRST_NAME, firstName);
        editor.commit();
    }

    /**
     * Context-based and returns null when the key is absent.
     */
    public String getDeviceToken() {
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.DEVICE_TOKEN, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }


    /**
     * Writes through context; a null deviceToken removes the key.
     */
    public void setDeviceToken(String deviceToken) {
        SharedPreferences settings = context.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.DEVICE_TOKEN, deviceToken);
        editor.commit();
    }

    /**
     * Returns null when no last name is stored.
     */
    public String getLastName() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.LAST_NAME, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }


    /**
     * A null lastName removes LAST_NAME.
     */
    public void setLastName(String lastName) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.LAST_NAME, lastName);
        editor.commit();
    }

    /**
     * Returns DEFAULT_VALUE_LANGUAGE, "english", when no language is stored.
     */
    public String getCurrentLanguage() {

        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.CURRENTLY_SELECTED_LANGUAGE, SharedPreferencesSettings.DEFAULT_VALUE_LANGUAGE);
    }


    /**
     * A null language removes the key, so getCurrentLanguage falls back to "english".
     */
    public void setCurrentLanguage(String language) {

        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.CURRENTLY_SELECTED_LANGUAGE, language);
        editor.commit();
    }

    /**
     * The organisation id lives under the generic key "id". It returns 0 when the key is absent.
     */
    public int getOrganizationId() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.ID, SharedPreferencesSettings.DEFAULT_VALUE_INT);
    }


    /**
     * Stores the id under SharedPreferencesNames.ID.
     */
    public void setOrganizationId(int organizationId) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.ID, organizationId);
        editor.commit();
    }


    /**
     * Reads key "name" from SharedPreferencesNames, not the file name
     * SharedPreferencesSettings.NAME, and returns null when it is absent.
     */
    public String getOrganizationName() {

        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.NAME, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }


    /**
     * A null organizationName removes the "name" key.
     */
    public void setOrganizationName(String organizationName) {

        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.NAME, organizationName);
        editor.commit();
    }

    /**
     * Returns 0 when no organisation count is stored.
     */
    public int getOrganizationCount() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getInt(SharedPreferencesNames.ORGANIZATION_COUNT, SharedPreferencesSettings.DEFAULT_VALUE_INT);
    }


    /**
     * Stores the count unchanged under ORGANIZATION_COUNT.
     */
    public void setOrganizationCount(int organizationCount) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(SharedPreferencesNames.ORGANIZATION_COUNT, organizationCount);
        editor.commit();
    }

    /**
     * Returns null when nothing is stored under PASSWORD.
     */
    public String getPassword() {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        return settings.getString(SharedPreferencesNames.PASSWORD, SharedPreferencesSettings.DEFAULT_VALUE_STRING);
    }


    /**
     * A null password removes the key.
     */
    public void setPassword(String password) {
        SharedPreferences settings = mMain.getSharedPreferences(
                SharedPreferencesSettings.NAME, SharedPrefencesModes.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(SharedPreferencesNames.PASSWORD, password);
        editor.commit();
    }

    /**
     * Stored data is addressed by these literal values. Renaming a constant is harmless, but
     * changing its value leaves existing data under the old key. Within the one file a key holds
     * one value, so two constants with the same value would overwrite each other.
     */
    public static class SharedPreferencesNames {
        public static final String PREF_IS_EPM_LINKED = "isEPMLinked";
        public static final String PREF_IS_FIRST_RUN = "firstRun";
        public static final String PREF_IS_LANGUGAGE_MODIFIFED = "languageModified";
        public static final String MIXPANEL_DISTINCT_ID_NAME = "Mixpanel CommitmentByWeekModel $distinctid";
        public static final String PREF_STATUS_IDS_MEASURES = "statusIdsMeasures";
        public static final String PREF_STATUS_IDS_COMMITMENTS = "statusIdsCommitments";
        public static final String PREF_STATUS_IDS_MEASURES_TEMP = "statusIdsMeasuresTemp";
        public static final String PREF_STATUS_IDS_COMMITMENTS_TEMP = "statusIdsCommitmentsTemp";

        // ownershipIds Int
        public static final String PREF_OWNER_IDS_INTS = "ownerIdsInts";
        /**
         * Shared by setOwnerIdsIntegerAppContextTemp, which writes a string set, and
         * saveOrderedCollectionTemp, which writes a JSON string.
         */
        public static final String PREF_OWNER_IDS_INTS_TEMP = "ownerIdsIntsTemp";

        // ownershipIds
        public static final String PREF_OWNER_IDS = "ownerIds";
        /**
         * Read and written only as a string set, by setOwnerIdsTemp and getOwnerIdsTemp.
         */
        public static final String PREF_OWNER_IDS_TEMP = "ownerIdsTemp";
        public static final String OWNERSHIP = "ownership";
        public static final String DATE_VALUE = "dateValue";
        public static final String TYPE_VALUE = "typeValue";
        public static final String OWNERSHIP_VALUE = "ownershipValue";

        //SORTING
        public static final String SORTTYPETEMPMEASURE = "sortTypeTempMeasure";
        public static final String SORTTYPETEMPCOMMITMENT = "sortTypeTempCommitment";
        public static final String SORTTYPECOMMITMENT = "sortTypeCommitment";
        public static final String SORTTYPEMEASURE = "sortTypeMeasure";
        public static final String SORTTYPEUI = "sortTypeUI";

        public static final String NOTIFICATIONS_COUNT = "notificationsCount";
        public static final String OVER_DUE_ITEMS_COUNT = "overDueItemsCount";
        public static final String LABEL_GROUP = "labelGroup";
        public static final String IS_GROUPED_COMMITMENTS = "isGroupedCommitments";
        public static final String IS_GROUPED_WEEKS = "isGroupedWeeks";
        public static final String IS_GROUPED_KR = "isGroupedKR";

        /**
         * Literal "filterByValue"; the constant's spelling differs from the key, and only the
         * value matters for stored data.
         */
        public static final String FILTER_BY_VALYE = "filterByValue";
        public static final String FILTER_BY_VALYE_TEMP = "filterByValueTemp";

        public static final String RATEDTYPETEMPMEASURE = "ratedTypeTempMeasure";
        public static final String RATEDTYPETEMPCOMMITMENT = "ratedTypeTempCommitment";


        public static final String RATEDTYPEMEASURE = "ratedTypeMeasure";
        public static final String RATEDTYPECOMMITMENT = "ratedTypeCommitment";

        public static final String TYPE = "type";
        public static final String TYPE_TEMP = "typeTemp";
        public static final String DATETEMPMEASURE = "dateTempMeasure";
        public static final String DATETEMPCOMMITMENT = "dateTempCommitment";
        public static final String DATEMEASURE = "dateMeasure";
        public static final String DATECOMMITMENT = "dateCommitment";

        public static final String LOGIN_NAME = "username";
        public static final String COMPANY = "company";
        public static final String COMPANY_PHONE = "companyphone";
        public static final String IS_MULTIPLE_ORGANIZATION = "isMultipleOrganization";
        public static final String BASE_URL = "baseurl";
        /**
         * Holds the organisation id, despite the generic literal "id".
         */
        public static final String ID = "id";
        public static final String LANGUAGES_COUNT = "languagesCount";
        public static final String ACCESS_TOKEN = "accessToken";
        public static final String FIRST_NAME = "firstname";
        public static final String DEVICE_TOKEN = "devicetoken";
        public static final String LAST_NAME = "lastname";
        public static final String CURRENTLY_SELECTED_LANGUAGE = "language";
        /**
         * Holds the organisation name. It is distinct from SharedPreferencesSettings.NAME, which
         * names the file itself.
         */
        public static final String NAME = "name";
        public static final String ORGANIZATION_COUNT = "organizationCount";
        public static final String PASSWORD = "password";
    }

    /**
     * Holds the file name and the defaults the getters return for keys that were never written.
     */
    public static class SharedPreferencesSettings {
        /**
         * The file every method opens. Changing it points the whole class at a new, empty file.
         */
        public static final String NAME = "ServingModel";
        /**
         * Same value as SharedPrefencesModes.MODE_PRIVATE; the set and list getters pass this one.
         */
        public static final int MODE = SharedPrefencesModes.MODE_PRIVATE;
        /**
         * Null, so string getters return null for absent keys.
         */
        public static final String DEFAULT_VALUE_STRING = null;
        /**
         * False, the fallback for the first-run, EPM-linked, grouping and multiple-organisation
         * flags.
         */
        public static final boolean DEFAULT_VALUE_BOOLEAN = false;
        /**
         * Returned by getBaseUrl only while the base URL key is absent.
         */
        public static final String DEFAULT_VALUE_BASE_URL = "http://127.0.0.1:8089/simplestrata/";
        /**
         * Zero, the fallback for the notification, language and organisation counts and the
         * organisation id.
         */
        public static final int DEFAULT_VALUE_INT = 0;
        public static final int CUSTOM_VALUE_INT = -1;
        public static final long DEFAULT_VALUE_LONG = 0;
        public static final float DEFAULT_VALUE_FLOAT = -1;
        /**
         * The fallback returned by getCurrentLanguage.
         */
        public static final String DEFAULT_VALUE_LANGUAGE = "english";
        public static final boolean DEFAULT_VALUE_LANGUGAGE_MODIFIED = false;

        /**
         * Zero, the fallback for the four commitment and measure sort keys.
         */
        public static final int DEFAULT_VALUE_SORT_TYPE = 0;
        /**
         * Zero, the fallback for getSortTypeUI.
         */
        public static final int DEFAULT_VALUE_SORT_TYPE_UI = 0;

        /**
         * Two, the fallback for the four rated-type getters.
         */
        public static final int DEFAULT_VALUE_RATED_TYPE = 2;
        /**
         * Two, the fallback for getType and getTypeTemp.
         */
        public static final int DEFAULT_VALUE_TYPE = 2;
        /**
         * Zero, the fallback for the four date getters.
         */
        public static final int DEFAULT_VALUE_DATE = 0;
        /**
         * Zero, the fallback for getOverDueItemsCount.
         */
        public static final int DEFAULT_VALUE_OVER_DUE_ITEMS = 0;
        /**
         * Zero, the fallback for getLabelGroup.
         */
        public static final int DEFAULT_VALUE_LABEL_GROUP = 0;
        public static final boolean DEFAULT_VALUE_GROUPED_TYPE_UI = false;
        public static final int DEFAULT_VALUE_OWNERSHIP = 1;
        public static final ArrayList<String> DEFAULT_VALUE_OWNER_IDS = null;
    }
}
