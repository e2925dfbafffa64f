/*
 * Models one field of a dynamic form section. It holds ids linking it to an application, a section
 * and a custom field, plus its type and label. Its value can come in several shapes: a single
 * string, a second string, lookup data, a string list, file details or child applicant data. It
 * also holds limits, a currency choice and many behaviour flags. Almost every member is a direct
 * getter or setter; the only derived value is getDateRangeString, which uses ESP_LIB_DateTimeUtils
 * to turn an "&"-joined pair of ISO 8601 dates into a "start - end" display string.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;
import android.content.Context;
import com.valrelia.models.childapplicants.ESP_LIB_ChildApplicantsDAO;
import com.valrelia.common.ESP_LIB_DateTimeUtils;

public class ESP_LIB_DynamicFormSectionFieldDAO  implements Serializable {
    /**
     * The default currency is held here as a String, whereas ESP_LIB_CurrencyDAO has a boolean of
     * the same name; the two are unrelated fields of different types.
     */
    private String defualt_currency;
    public String getDefualt_currency() { return defualt_currency; }
    public void setDefualt_currency(String defualt_currency) { this.defualt_currency = defualt_currency; }

    private Integer id;
    /**
     * The ids tie the field to its application, section and section custom field; each is an
     * Integer that is null until set.
     */
    private Integer applicationId;
    private Integer sectionId;
    private Integer sectionCustomFieldId;
    private Integer sectionIndex;
    private Integer objectId;
    private Integer type;
    /**
     * index alone among the Integer fields starts at 0 instead of null; every other Integer here
     * is null until set.
     */
    private Integer index = 0;
    private String label;
    /**
     * value holds the single-string form, while values, lookupValues, details and childdata hold
     * other shapes; nothing in this class keeps them in step, so setting one leaves the others as
     * they were.
     */
    private String value;
    private String valueAr;
    private String lookupValue;
    private Integer lookUpId;
    private String lookupType;
    private List<ESP_LIB_DynamicFormSectionFieldLookupValuesDAO> lookupValues;
    private List<String> values;
    /**
     * settings is a list of the nested Setting key/value pairs; finding one by key means scanning
     * the list, because there is no map or lookup method here.
     */
    private List<Setting> settings;
    /**
     * When this field is serialized, the details object is written with it, minus its transient
     * Uri.
     */
    private ESP_LIB_DyanmicFormSectionFieldDetailsDAO details;
    /**
     * childdata is held apart from selectedChildIds, so the chosen ids and the child applicant
     * data are not kept in step by this class.
     */
    private ESP_LIB_ChildApplicantsDAO childdata;
    /**
     * selectedChildIds is one String, not a list; any splitting into individual ids happens
     * outside this class.
     */
    private String selectedChildIds;
    private String allowedValuesCriteria;
    /**
     * Limits exist in more than one form: min and max as strings, minVal and maxVal as Integers,
     * and minDate and maxDate for dates. These are separate fields, so setting one form does not
     * update another.
     */
    private String min;
    private String max;
    private Integer minVal;
    private Integer maxVal;
    /**
     * minDate and maxDate are raw strings; unlike the date range value, no conversion method is
     * offered for them here.
     */
    private String minDate;
    private String maxDate;
    /**
     * Both are Integer and start null, so callers must check them before using them as a count or
     * a position.
     */
    private Integer _instancesCount;
    private Integer _selectedValueIndex;
    private Integer updatePosition;
    /**
     * showPlusBtn is a Boolean object rather than a primitive, so it has three states: null when
     * never set, true or false. Unboxing it while it is null throws NullPointerException.
     */
    private Boolean showPlusBtn;
    private String hyperlinkTitle;
    /**
     * The selected currency is spread over four fields (id, symbol, name and code) that are set
     * one by one; changing the currency means updating all four, since none is derived from
     * another.
     */
    private Integer selectedCurrencyId;
    private String selectedCurrencySymbol;
    private String selectedCurrencyName;
    private String selectedCurrencyCode;
    /**
     * These primitive flags start false unless noted, and each has both an is- and a get- accessor
     * over the same field, except multiLookupVisibilityApplicationTab, which has only a get-
     * accessor.
     */
    private boolean required;
    private boolean readOnly;
    private boolean viewOnly;
    private boolean validate;
    private boolean errorEnabled;
    private boolean tigger;
    private boolean unique;
    private boolean longLabel;
    private boolean multipleAllowed;
    private boolean hyperlinkLabelEnabled;
    private boolean multiLingual;
    /**
     * comingFilters, comingFromProfile and comingFromCriteria are independent flags, and nothing
     * here stops more than one of them being true.
     */
    private boolean comingFilters;
    private boolean comingFromProfile;
    private boolean comingFromCriteria;
    /**
     * verifiable and verified are separate, so a field can be marked verified while verifiable is
     * false; nothing here ties them together.
     */
    private boolean verifiable;
    private boolean verified;
    /**
     * visible is the only flag here that starts true, so a field counts as visible until something
     * sets it false.
     */
    private boolean visible = true;
    private boolean aggregated;
    private boolean mapCal;
    private boolean multiLookupVisibilityApplicationTab;

    public boolean getMultiLookupVisibilityApplicationTab() { return multiLookupVisibilityApplicationTab; }
    /**
     * The parameter is named value, which hides the String field value inside this method; the
     * flag is assigned the boolean parameter, not that field.
     */
    public void setMultiLookupVisibilityApplicationTab(boolean value) { this.multiLookupVisibilityApplicationTab = value; }

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getApplicationId() { return applicationId; }
    public void setApplicationId(Integer applicationId) { this.applicationId = applicationId; }
    public Integer getSectionId() { return sectionId; }
    public void setSectionId(Integer sectionId) { this.sectionId = sectionId; }
    public Integer getSectionCustomFieldId() { return sectionCustomFieldId; }
    public void setSectionCustomFieldId(Integer sectionCustomFieldId) { this.sectionCustomFieldId = sectionCustomFieldId; }
    public Integer getSectionIndex() { return sectionIndex; }
    public void setSectionIndex(Integer sectionIndex) { this.sectionIndex = sectionIndex; }
    public Integer getObjectId() { return objectId; }
    public void setObjectId(Integer objectId) { this.objectId = objectId; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Integer getIndex() { return index; }
    public void setIndex(Integer index) { this.index = index; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getValueAr() { return valueAr; }
    public void setValueAr(String valueAr) { this.valueAr = valueAr; }
    public String getLookupValue() { return lookupValue; }
    public void setLookupValue(String lookupValue) { this.lookupValue = lookupValue; }
    public Integer getLookUpId() { return lookUpId; }
    public void setLookUpId(Integer lookUpId) { this.lookUpId = lookUpId; }
    public String getLookupType() { return lookupType; }
    public void setLookupType(String lookupType) { this.lookupType = lookupType; }
    public List<ESP_LIB_DynamicFormSectionFieldLookupValuesDAO> getLookupValues() { return lookupValues; }
    public void setLookupValues(List<ESP_LIB_DynamicFormSectionFieldLookupValuesDAO> lookupValues) { this.lookupValues = lookupValues; }
    public List<String> getValues() { return values; }
    public void setValues(List<String> values) { this.values = values; }
    public List<Setting> getSettings() { return settings; }
    public void setSettings(List<Setting> settings) { this.settings = settings; }
    public ESP_LIB_DyanmicFormSectionFieldDetailsDAO getDetails() { return details; }
    public void setDetails(ESP_LIB_DyanmicFormSectionFieldDetailsDAO details) { this.details = details; }
    public ESP_LIB_ChildApplicantsDAO getChilddata() { return childdata; }
    public void setChilddata(ESP_LIB_ChildApplicantsDAO childdata) { this.childdata = childdata; }
    public String getSelectedChildIds() { return selectedChildIds; }
    public void setSelectedChildIds(String selectedChildIds) { this.selectedChildIds = selectedChildIds; }
    public String getAllowedValuesCriteria() { return allowedValuesCriteria; }
    public void setAllowedValuesCriteria(String allowedValuesCriteria) { this.allowedValuesCriteria = allowedValuesCriteria; }
    public String getMin() { return min; }
    public void setMin(String min) { this.min = min; }
    public String getMax() { return max; }
    public void setMax(String max) { this.max = max; }
    public Integer getMinVal() { return minVal; }
    public void setMinVal(Integer minVal) { this.minVal = minVal; }
    public Integer getMaxVal() { return maxVal; }
    public void setMaxVal(Integer maxVal) { this.maxVal = maxVal; }
    public String getMinDate() { return minDate; }
    public void setMinDate(String minDate) { this.minDate = minDate; }
    public String getMaxDate() { return maxDate; }
    public void setMaxDate(String maxDate) { this.maxDate = maxDate; }
    public Integer get_instancesCount() { return _instancesCount; }
    public void set_instancesCount(Integer _instancesCount) { this._instancesCount = _instancesCount; }
    public Integer get_selectedValueIndex() { return _selectedValueIndex; }
    public void set_selectedValueIndex(Integer _selectedValueIndex) { this._selectedValueIndex = _selectedValueIndex; }
    public Integer getUpdatePosition() { return updatePosition; }
    public void setUpdatePosition(Integer updatePosition) { this.updatePosition = updatePosition; }
    public Boolean getShowPlusBtn() { return showPlusBtn; }
    public void setShowPlusBtn(Boolean showPlusBtn) { this.showPlusBtn = showPlusBtn; }
    public String getHyperlinkTitle() { return hyperlinkTitle; }
    public void setHyperlinkTitle(String hyperlinkTitle) { this.hyperlinkTitle = hyperlinkTitle; }
    public Integer getSelectedCurrencyId() { return selectedCurrencyId; }
    public void setSelectedCurrencyId(Integer selectedCurrencyId) { this.selectedCurrencyId = selectedCurrencyId; }
    public String getSelectedCurrencySymbol() { return selectedCurrencySymbol; }
    public void setSelectedCurrencySymbol(String selectedCurrencySymbol) { this.selectedCurrencySymbol = selectedCurrencySymbol; }
    public String getSelectedCurrencyName() { return selectedCurrencyName; }
    public void setSelectedCurrencyName(String selectedCurrencyName) { this.selectedCurrencyName = selectedCurrencyName; }
    public String getSelectedCurrencyCode() { return selectedCurrencyCode; }
    public void setSelectedCurrencyCode(String selectedCurrencyCode) { this.selectedCurrencyCode = selectedCurrencyCode; }
    public boolean isRequired() { return required; }
    public boolean getRequired() { return required; }
    public void setRequired(boolean required) { this.required = required; }
    public boolean isReadOnly() { return readOnly; }
    public boolean getReadOnly() { return readOnly; }
    public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
    public boolean isViewOnly() { return viewOnly; }
    public boolean getViewOnly() { return viewOnly; }
    public void setViewOnly(boolean viewOnly) { this.viewOnly = viewOnly; }
    public boolean isValidate() { return validate; }
    public boolean getValidate() { return validate; }
    public void setValidate(boolean validate) { this.validate = validate; }
    public boolean isErrorEnabled() { return errorEnabled; }
    public boolean getErrorEnabled() { return errorEnabled; }
    public void setErrorEnabled(boolean errorEnabled) { this.errorEnabled = errorEnabled; }
    public boolean isTigger() { return tigger; }
    public boolean getTigger() { return tigger; }
    public void setTigger(boolean tigger) { this.tigger = tigger; }
    public boolean isUnique() { return unique; }
    public boolean getUnique() { return unique; }
    public void setUnique(boolean unique) { this.unique = unique; }
    public boolean isLongLabel() { return longLabel; }
    public boolean getLongLabel() { return longLabel; }
    public void setLongLabel(boolean longLabel) { this.longLabel = longLabel; }
    public boolean isMultipleAllowed() { return multipleAllowed; }
    public boolean getMultipleAllowed() { return multipleAllowed; }
    public void setMultipleAllowed(boolean multipleAllowed) { this.multipleAllowed = multipleAllowed; }
    public boolean isHyperlinkLabelEnabled() { return hyperlinkLabelEnabled; }
    public boolean getHyperlinkLabelEnabled() { return hyperlinkLabelEnabled; }
    public void setHyperlinkLabelEnabled(boolean hyperlinkLabelEnabled) { this.hyperlinkLabelEnabled = hyperlinkLabelEnabled; }
    public boolean isMultiLingual() { return multiLingual; }
    public boolean getMultiLingual() { return multiLingual; }
    public void setMultiLingual(boolean multiLingual) { this.multiLingual = multiLingual; }
    public boolean isComingFilters() { return comingFilters; }
    public boolean getComingFilters() { return comingFilters; }
    public void setComingFilters(boolean comingFilters) { this.comingFilters = comingFilters; }
    public boolean isComingFromProfile() { return comingFromProfile; }
    public boolean getComingFromProfile() { return comingFromProfile; }
    public void setComingFromProfile(boolean comingFromProfile) { this.comingFromProfile = comingFromProfile; }
    public boolean isComingFromCriteria() { return comingFromCriteria; }
    public boolean getComingFromCriteria() { return comingFromCriteria; }
    public void setComingFromCriteria(boolean comingFromCriteria) { this.comingFromCriteria = comingFromCriteria; }
    public boolean isVerifiable() { return verifiable; }
    public boolean getVerifiable() { return verifiable; }
    public void setVerifiable(boolean verifiable) { this.verifiable = verifiable; }
    public boolean isVerified() { return verified; }
    public boolean getVerified() { return verified; }
    public void setVerified(boolean verified) { this.verified = verified; }
    public boolean isVisible() { return visible; }
    public boolean getVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isAggregated() { return aggregated; }
    public boolean getAggregated() { return aggregated; }
    public void setAggregated(boolean aggregated) { this.aggregated = aggregated; }
    public boolean isMapCal() { return mapCal; }
    public boolean getMapCal() { return mapCal; }
    public void setMapCal(boolean mapCal) { this.mapCal = mapCal; }
    /**
     * Class-wide string equal to the class name without its prefix, shared by all fields rather
     * than stored per instance.
     */
    public static String BUNDLE_KEY = "DynamicFormSectionFieldDAO";
    /** A date range field's value "start&end" as the screen shows it ("01 Jan 2024 - 05 Jan 2024"). */
    public String getDateRangeString(Context context) {
        // A null value is returned as null, and a value with no "&" is returned unchanged, so
        // single values pass through untouched.
        if (value == null || !value.contains("&")) return value;
        // split takes a regular expression, but "&" has no special meaning there, so the value is
        // cut at each literal ampersand; trailing empty pieces are dropped, so "X&" gives one
        // piece.
        String[] dates = value.split("&");
        // Exactly two pieces are needed: "A&B" goes on to be formatted, while "A&B&C" or "A&"
        // returns the raw value.
        if (dates.length != 2) return value;
        // Each side is parsed as ISO 8601 by ESP_LIB_DateTimeUtils and rewritten with the pattern
        // "dd MMM yyyy"; the same steps apply to the end date on the next line.
        String start = ESP_LIB_DateTimeUtils.javaDateToCustomFormat(ESP_LIB_DateTimeUtils.iso8601ToJavaDate(dates[0]), "dd MMM yyyy");
        String end = ESP_LIB_DateTimeUtils.javaDateToCustomFormat(ESP_LIB_DateTimeUtils.iso8601ToJavaDate(dates[1]), "dd MMM yyyy");
        // The two formatted dates are joined by a space, a hyphen and a space; if either
        // conversion yields null, it is concatenated as the text "null".
        return start + " - " + end;
    }
    /**
     * Setting pairs a String key with an Object value and offers getters only; nothing in this
     * file assigns them, so they stay null unless something outside the class sets them.
     */
    public static class Setting implements Serializable {
        private String key;
        /**
         * value is typed Object, so readers must check its runtime type with instanceof before
         * casting it.
         */
        private Object value;
        public String getKey() { return key; }
        public Object getValue() { return value; }
    }
}
