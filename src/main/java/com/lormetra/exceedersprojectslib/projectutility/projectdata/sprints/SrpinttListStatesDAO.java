/*
 * Describes one sprint entry as a response object. It holds status, title and last-signature
 * texts, two groups of label and circle colour strings, rolled-up strings, deliverable counts,
 * contribution figures, and closed and signed flags. Each accessor reads or writes one field
 * directly with no validation, so every value is whatever the producer set. Fields never set keep
 * the Java defaults of null, 0, 0.0 or false. SrpinttStatesDAO holds a list of these entries
 * alongside its own summary fields of the same names.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

public class SrpinttListStatesDAO extends ResponseDAO {
    /**
     * Default bundle key for passing this object in a bundle
     */
    public static String BUNDLE_KEY = "SrpinttListStatesDAO";

    private String closedStatusText;
    private String currentSprintTitle;
    private String currentSprintStatus;
    private String lastSignedDate;
    private String lastSignedBy;

    /**
     * The a-prefixed and p-prefixed groups each hold a label text, a circle colour and a label
     * colour. All are kept as strings with no format check.
     */
    private String aLabelText;
    private String aCircleColor;
    private String aLabelColor;

    private String pLabelText;
    private String pCircleColor;
    private String pLabelColor;

    /**
     * Held as strings, so any numeric meaning is left to whoever formats or reads them.
     */
    private String rolledUpAE;
    private String rolledUpPE;

    /**
     * Stored as an int here, while SrpinttStatesDAO keeps its satisfaction value as a double.
     */
    private int customerSatisfaction;
    private int totalPlannedDeliverables;
    private int sprintId;
    /**
     * The completed and total counts are set independently. Nothing keeps completed at or below
     * total, and nothing guards a ratio against a total of 0.
     */
    private int currentSprintDeliverableCompleted;
    private int currentSprintDeliverableTotal;

    /**
     * Double fields default to 0.0. The int overload of setActualContribution also writes into
     * actualContribution.
     */
    private double plannedContribution;
    private double actualContribution;

    /**
     * Both flags default to false, so an entry that is never marked reads as not closed and not
     * signed.
     */
    private boolean isClosed;
    private boolean isSigned;

    /**
     * Held as a long, while SrpinttStatesDAO keeps a field of the same name as an int.
     */
    private long currentSprintPlanned;

    public String getRolledUpAE() {
        return rolledUpAE;
    }

    public void setRolledUpAE(String rolledUpAE) {
        this.rolledUpAE = rolledUpAE;
    }

    public String getRolledUpPE() {
        return rolledUpPE;
    }

    public void setRolledUpPE(String rolledUpPE) {
        this.rolledUpPE = rolledUpPE;
    }

    /**
     * Each accessor name keeps the lowercase letter that follows get or set, mirroring the field
     * name exactly. Renaming only one side breaks that match.
     */
    public String getaCircleColor() {
        return aCircleColor;
    }

    public void setaCircleColor(String aCircleColor) {
        this.aCircleColor = aCircleColor;
    }

    public String getaLabelColor() {
        return aLabelColor;
    }

    public void setaLabelColor(String aLabelColor) {
        this.aLabelColor = aLabelColor;
    }

    public String getaLabelText() {
        return aLabelText;
    }

    public void setaLabelText(String aLabelText) {
        this.aLabelText = aLabelText;
    }

    public String getpCircleColor() {
        return pCircleColor;
    }

    public void setpCircleColor(String pCircleColor) {
        this.pCircleColor = pCircleColor;
    }

    public String getpLabelColor() {
        return pLabelColor;
    }

    public void setpLabelColor(String pLabelColor) {
        this.pLabelColor = pLabelColor;
    }

    public String getpLabelText() {
        return pLabelText;
    }

    public void setpLabelText(String pLabelText) {
        this.pLabelText = pLabelText;
    }

    public String getLastSignedDate() {
        return lastSignedDate;
    }

    public void setLastSignedDate(String lastSignedDate) {
        this.lastSignedDate = lastSignedDate;
    }

    public String getLastSignedBy() {
        return lastSignedBy;
    }

    public void setLastSignedBy(String lastSignedBy) {
        this.lastSignedBy = lastSignedBy;
    }

    public int getCustomerSatisfaction() {
        return customerSatisfaction;
    }

    public void setCustomerSatisfaction(int customerSatisfaction) {
        this.customerSatisfaction = customerSatisfaction;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setSigned(boolean signed) {
        // Works without this. because the parameter is named signed. If the parameter were renamed
        // to isSigned, this line would assign it to itself and leave the field unchanged.
        isSigned = signed;
    }

    public double getPlannedContribution() {
        return plannedContribution;
    }

    public void setPlannedContribution(double plannedContribution) {
        this.plannedContribution = plannedContribution;
    }

    public double getActualContribution() {
        return actualContribution;
    }

    public void setActualContribution(double actualContribution) {
        this.actualContribution = actualContribution;
    }

    /**
     * Overload for int arguments: the value widens to double, so passing 3 stores 3.0. A call with
     * an int argument selects this version over the double one.
     */
    public void setActualContribution(int actualContribution) {
        this.actualContribution = actualContribution;
    }

    public String getClosedStatusText() {
        return closedStatusText;
    }

    public void setClosedStatusText(String closedStatusText) {
        this.closedStatusText = closedStatusText;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        // Follows the same naming rule as setSigned: the parameter must not share the field's
        // name.
        isClosed = closed;
    }

    public int getTotalPlannedDeliverables() {
        return totalPlannedDeliverables;
    }

    public void setTotalPlannedDeliverables(int totalPlannedDeliverables) {
        this.totalPlannedDeliverables = totalPlannedDeliverables;
    }

    public int getSprintId() {
        return sprintId;
    }

    public void setSprintId(int sprintId) {
        this.sprintId = sprintId;
    }

    public String getCurrentSprintTitle() {
        return currentSprintTitle;
    }

    public void setCurrentSprintTitle(String currentSprintTitle) {
        this.currentSprintTitle = currentSprintTitle;
    }

    public String getCurrentSprintStatus() {
        return currentSprintStatus;
    }

    public void setCurrentSprintStatus(String currentSprintStatus) {
        this.currentSprintStatus = currentSprintStatus;
    }

    public int getCurrentSprintDeliverableCompleted() {
        return currentSprintDeliverableCompleted;
    }

    public void setCurrentSprintDeliverableCompleted(int currentSprintDeliverableCompleted) {
        this.currentSprintDeliverableCompleted = currentSprintDeliverableCompleted;
    }

    public int getCurrentSprintDeliverableTotal() {
        return currentSprintDeliverableTotal;
    }

    public void setCurrentSprintDeliverableTotal(int currentSprintDeliverableTotal) {
        this.currentSprintDeliverableTotal = currentSprintDeliverableTotal;
    }

    public long getCurrentSprintPlanned() {
        return currentSprintPlanned;
    }

    public void setCurrentSprintPlanned(long currentSprintPlanned) {
        this.currentSprintPlanned = currentSprintPlanned;
    }
}
