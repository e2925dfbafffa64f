package com.lormetra.indicators.activities;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.engagementpro.Result;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.utils.CalendarUtil;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Form screen for adding or editing an activity. It covers the plain, ESP, EPM, EngPro and OppPro
 * creation modes, selected by the boolean flags below, and also receives file and image picker
 * results.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback,
    ImagePickerCallback {


  @BindView(R.id.arrowUpDownImageView)
  ImageView arrowUpDownImageView;
  @BindView(R.id.advancedModeAddActivityContainer)
  LinearLayout advancedModeAddActivityContainer;

  @BindView(R.id.indicatorDueDate)
  EditText indicatorDueDate;
  @BindView(R.id.start_date_edit_text)
  EditText start_date_edit_text;

  @BindView(R.id.opportunityCustomerTextInputLayout)
  TextInputLayout opportunityCustomerTextInputLayout;
  @BindView(R.id.opportunityCustomerEditText)
  EditText opportunityCustomerEditText;
  @BindView(R.id.opportunityContainer)
  FrameLayout opportunityContainer;



  @BindView(R.id.indicatorDescription)
  EditText indicatorDescription;
  IndicatorPreference preferencesHelper;
  @BindView(R.id.assignedToFrameLayout)
  FrameLayout assignedToFrameLayout;
  @BindView(R.id.assignedToImportantUnSelectedLinearLayout)
  LinearLayout assignedToImportantUnSelectedLinearLayout;
  @BindView(R.id.assignedToFollowSelectedLinearLayout)
  LinearLayout assignedToFollowSelectedLinearLayout;
  @BindView(R.id.assignedToImportantSelectedLinearLayout)
  LinearLayout assignedToImportantSelectedLinearLayout;
  @BindView(R.id.assignedToFollowUnSelectedLinearLayout)
  LinearLayout assignedToFollowUnSelectedLinearLayout;
  @BindView(R.id.backLogImportantUnSelectedLinearLayout)
  LinearLayout backLogImportantUnSelectedLinearLayout;
  @BindView(R.id.backLogImportantSelectedLinearLayout)
  LinearLayout backLogImportantSelectedLinearLayout;
  @BindView(R.id.importantContainer)
  FrameLayout importantContainer;
  @BindView(R.id.importantUnSelectedLinearLayout)
  LinearLayout importantUnSelectedLinearLayout;
  @BindView(R.id.importantSelectedLinearLayout)
  LinearLayout importantSelectedLinearLayout;
  @BindView(R.id.addActivityButtonGreyed)
  Button addActivityButtonGreyed;
  @BindView(R.id.addCloseActivityButton)
  Button addCloseActivityButton;
  @BindView(R.id.logEffortAddActivityButton)
  Button logEffortAddActivityButton;

  @BindView(R.id.customerTextView)
  TextView customerTextView;
  @BindView(R.id.customerSelector)
  LinearLayout customerSelector;
  @BindView(R.id.opportunityTextView)
  TextView opportunityTextView;
  @BindView(R.id.opportunitySelector)
  LinearLayout opportunitySelector;
  @BindView(R.id.salesJobTextView)
  TextView salesJobTextView;
  @BindView(R.id.salesJobSelector)
  LinearLayout salesJobSelector;
  @BindView(R.id.addActivityOppProContainer)
  LinearLayout addActivityOppProContainer;

  Intent argsReceived;
  boolean isForPlan = false;
  boolean isSingleBoardForUser = false;
  boolean isCreationForESP = false;
  boolean isCreationForEPM = false;
  boolean isCreationForEngPro = false;
  boolean isForReAssign = false;
  @BindView(R.id.uploadAttachmentLinearLayout)
  LinearLayout uploadAttachmentLinearLayout;
  boolean isFromUserContainer = false;
  boolean isForBacklog = false;
  boolean isForEdit = false;
  private String tacticsLabel;
  Integer boardId;
  Integer userId;

  boolean isAssignedToUserSelected = false;

  Integer tacticId;
  private Result userObject;
  private EngProResponseModel engProResponseModel;
  private IndicatorStemexDetails indicatorStemexDetails;
  private String epmProjectId;

  Integer appType;
  @BindView(R.id.notesEditText)
  EditText notesEditText;
  @BindView(R.id.actualEditText)
  EditText actualEditText;
  @BindView(R.id.targetEditText)
  EditText targetEditText;

  boolean isTitleEntered = false;
  boolean isDueDateEntered = false;
  Calendar dueDatesCalendar;
  Calendar startDatesCalendar;

  BigDecimal actualValueBigDecimal;
  BigDecimal targetValueBigDecimal;
  @BindView(R.id.conditionAddActivityEditText)
  EditText conditionAddActivityEditText;
  @BindView(R.id.weightAddActivityEditText)
  EditText weightAddActivityEditText;
  @BindView(R.id.maxNumberOfPeopleWhoCanClaimEditText)
  EditText maxNumberOfPeopleWhoCanClaimEditText;

  boolean isAdvancedModeOn = false;

  @BindView(R.id.targetUnitEditText)
  AutoCompleteTextView targetUnitEditText;

  @BindView(R.id.boardEditTextContainer)
  FrameLayout boardEditTextContainer;
  @BindView(R.id.assignedToEditText)
  EditText assignedToEditText;
  @BindView(R.id.jobEditText)
  EditText jobEditText;
  @BindView(R.id.jobEditTextContainer)
  FrameLayout jobEditTextContainer;
  @BindView(R.id.loggedEffortFrameLayout)
  FrameLayout loggedEffortFrameLayout;

  @BindView(R.id.projectEditText)
  EditText projectEditText;
  @BindView(R.id.purposeEditText)
  EditText purposeEditText;
  @BindView(R.id.weightDimmedLinearLayout)
  LinearLayout weightDimmedLinearLayout;
  @BindView(R.id.targetUnitDimmedLinearLayout)
  LinearLayout targetUnitDimmedLinearLayout;
  @BindView(R.id.conditionDimmedLinearLayout)
  LinearLayout conditionDimmedLinearLayout;
  boolean isForAssignedTo = false;
  int associatedEntityCustomerId;
  Integer associatedEntityId;
  private String associatedEntityName;
  private boolean isOpportunityOrCustomerSelected;
  private Integer callToActionId;
  private String callToActionName;
  private Integer callFromId;
  private String callFromName;
  Integer hour;
  Integer minute;

  boolean isFollowedSelected = false;
  boolean isImportantSelected = false;
  private Integer weight;
  private boolean isNoteSelected;

  @BindView(R.id.belowLinearLayout)
  LinearLayout belowLinearLayout;
  @BindView(R.id.advancedModeEmptyView)
  View advancedModeEmptyView;
  @BindView(R.id.topLinearLayout)
  LinearLayout topLinearLayout;
  int associatedEntityType;

  /**
   * Wires every field, picker and toggle on the form and picks the board lookup for the current
   * mode. When the user-container branch returns early, none of the listeners below are attached
   * and dueDatesCalendar is not created.
   */
  private void initViews() {

    startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();

    if (oppProLogin != null && oppProLogin.getAuthToken() != null) {
      getUserInfoForStemeXe();
    }
    jobEditTextContainer.setVisibility(View.GONE);
    if (isForAssignedTo && !isFromUserContainer) {
      boardEditTextContainer.setVisibility(View.GONE);
    } else {
      // appType 1 takes the EngPro board lookup, which is skipped when editing an existing item.
      if (appType == 1) {
        if (!isForEdit) {
          doWeHaveBoardsEngPro();
        }
      } else {


        if (!isFromUserContainer) {
          doWeHaveBoards(
              preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"),
              false, false, isCreationForEPM);
        } else {
          // userId falls back to 0 when the starting intent carries no "userId" extra.
          userId = argsReceived.getIntExtra("userId", 0);
          // An indicator that already has an ESP id skips the board lookup and the rest of the setup
          if (argsReceived.getSerializableExtra("indicatorStemex") != null
              && ((IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex"))
              .getEspId() != null
              && ((IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex"))
              .getEspId() != 0) {
            return;
          }
          doWeHaveBoards(userId, false, false, isCreationForEPM);
        }
      }

    }

    // Tapping blank areas of the form hides the soft keyboard.
    topLinearLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            IndicatorKTXKt.hideSoftInput(AddActivityMineActivity.this);

          }
        });
    advancedModeEmptyView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            IndicatorKTXKt.hideSoftInput(AddActivityMineActivity.this);
          } });
    belowLinearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        IndicatorKTXKt.hideSoftInput(AddActivityMineActivity.this);
      }
    });
    uploadAttachmentLinearLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The participant view is closed before the attachment chooser opens, so the two do
            // not show at once.
            if (isSharedSelected)
              disableFocusedStateParticipantView();
            setupAttachments();
          }
        });


    // The dimmed overlays start hidden. The condition, weight and unit fields begin editable.
    conditionDimmedLinearLayout.setVisibility(View.GONE);
    weightDimmedLinearLayout.setVisibility(View.GONE);
    targetUnitDimmedLinearLayout.setVisibility(View.GONE);

    setUpConditionSpinner();
    setUpUnitSpinner();

    assignedToEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();

            if (isForReAssign) {

              dynamicFormSectionFieldDAO.setLabel(getString(R.string.users));

              if (indicatorStemexDetails.getUserOwner() != null
                  && indicatorStemexDetails.getUserOwner().getUserId() != null) {
                dynamicFormSectionFieldDAO.setObjectId(indicatorStemexDetails.getUserOwner().getUserId());
              }

            } else {
              dynamicFormSectionFieldDAO.setLabel(getString(R.string.users));
            }
            // String concatenation turns a null userId into the text "null", not an empty string.
            // The same holds for the other "" + value lookups below.
            dynamicFormSectionFieldDAO.setValue("" + userId);
            dynamicFormSectionFieldDAO.setType(1);

            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
            bundleObject.putBoolean("isForReAssign", isForReAssign);
            bundleObject.putBoolean("isForPlan", isForPlan);
            bundleObject.putBoolean("isCreationForEngPro", isCreationForEngPro);

            // The EngPro model is passed only for EngPro creation, since the selection screen
            // needs it only in that mode.
            if (isCreationForEngPro) {
              bundleObject.putSerializable("engProModel", engProResponseModel);
            }


            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);
            // Request code 1200 returns the chosen user. Each picker on this screen uses its own
            // code (1199 to 1221), and results are told apart only by that code.
            startActivityForResult(intentItemSelection, 1200);
          }
        });

    projectEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {


            if (isSharedSelected)
              disableFocusedStateParticipantView();

            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();

            if (isCreationForESP) {
              dynamicFormSectionFieldDAO.setLabel(getString(R.string.requests));
            } else {
              dynamicFormSectionFieldDAO.setLabel(getString(R.string.boards));
            }

            dynamicFormSectionFieldDAO.setValue("" + boardId);
            // Type 2 asks the selection screen for boards, or for requests when the label was set
            // for ESP creation.
            dynamicFormSectionFieldDAO.setType(2);

            // When acting for another user, the board list is scoped to that userId. Otherwise it
            // is scoped to the logged-in user's id from preferences.
            if (isForAssignedTo || isForPlan || isForReAssign) {

              dynamicFormSectionFieldDAO.setObjectId(userId);
            } else {
              dynamicFormSectionFieldDAO.setObjectId(
                  preferencesHelper.getIntPreference(
                      "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"));
            }


            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
            bundleObject.putBoolean("isCreationForEngPro", isCreationForEngPro);
            bundleObject.putBoolean("isCreationForRequests", isCreationForESP);
            bundleObject.putBoolean("isSingleBoardForUser", isSingleBoardForUser);

            if (isCreationForEngPro) {
              bundleObject.putSerializable("engProModel", engProResponseModel);
            }


            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);
            startActivityForResult(intentItemSelection, 1201);
          }
        });

    jobEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            if (isSharedSelected)
              disableFocusedStateParticipantView();


            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();

            if (isCreationForEngPro) {
              dynamicFormSectionFieldDAO.setLabel(getString(R.string.resources));
            } else {
              dynamicFormSectionFieldDAO.setLabel(tacticsLabel);
            }
            dynamicFormSectionFieldDAO.setValue("" + tacticId);
            // Tactics and resources are listed per board, so boardId must be chosen before this
            // lookup is useful.
            dynamicFormSectionFieldDAO.setLookUpId(boardId);
            dynamicFormSectionFieldDAO.setType(3);

            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
            bundleObject.putBoolean("isCreationForEngPro", isCreationForEngPro);

            if (isCreationForEngPro) {
              bundleObject.putSerializable("engProModel", engProResponseModel);
            }


            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);
            startActivityForResult(intentItemSelection, 1202);
          }
        });

    weightAddActivityEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (isSharedSelected)
              disableFocusedStateParticipantView();

            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();
            dynamicFormSectionFieldDAO.setLabel(getString(R.string.weights));
            dynamicFormSectionFieldDAO.setValue("" + weight);
            dynamicFormSectionFieldDAO.setType(4);

            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);

            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);
            startActivityForResult(intentItemSelection, 1204);
          }
        });


    purposeEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();

            dynamicFormSectionFieldDAO.setLabel(getString(R.string.purpose));
            dynamicFormSectionFieldDAO.setValue("" + callToActionId);
            dynamicFormSectionFieldDAO.setType(24);
            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
            // The purpose list depends on associatedEntityType, which is why every entity-type
            // switch below clears the chosen purpose.
            bundleObject.putSerializable("userObject", userObject);
            bundleObject.putSerializable("oppProLogin", oppProLogin);
            bundleObject.putInt("associatedEntityType", associatedEntityType);
            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);

            // The purpose picker opens only once userObject is set. Until then a tap does nothing.
            if (userObject != null) {
              startActivityForResult(intentItemSelection, 1221);
            }
          }
        });


    weightAddActivityEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(
              CharSequence charSequence, int start, int before, int count) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable editable) {
            // Only non-blank text marks the item as edited. Clearing the weight does not undo an
            // earlier edit mark.
            if (editable.toString().trim().length() > 0) {

              allowEditUpdate();

            }
          }
        });

    notesEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    conditionAddActivityEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    maxNumberOfPeopleWhoCanClaimEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        // Unlike the other fields, this one closes the participant view on focus even when sharing
        // is not selected.
        disableFocusedStateParticipantView();
      }
    });
    indicatorDescription.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    targetEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    actualEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    targetUnitEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    weightAddActivityEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });

    notesEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(
              CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() > 0) {
              isNoteSelected = true;
              // For ESP creation a boardId of -1 keeps the button disabled whatever else is filled
              // in.
              if (isCreationForESP && boardId == -1) {
                changeButtonStatus(false);
              } else {
                if (isCreationForOppPro) {

                  // OppPro needs title, due date, a chosen entity and a purpose. The log-effort
                  // button must also be hidden, unless the screen is editing.
                  changeButtonStatus(isTitleEntered
                      && isDueDateEntered
                      && isOpportunityOrCustomerSelected
                      && (logEffortAddActivityButton.getVisibility() != View.VISIBLE
                      || isForEdit)
                      && isPurposeSelected
                  );

                } else {
                  if (isForEdit) {
                    allowEditUpdate();
                  }
                }
              }
            } else {
              if (isCreationForOppPro) {
                changeButtonStatus(false);
              }
            }
          }
        });
    targetEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable.toString().trim().length() > 0) {

          allowEditUpdate();
        }
      }
    });
    start_date_edit_text.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable.toString().trim().length() > 0) {
          allowEditUpdate();
        }
      }
    });
    actualEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(
              CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void onTextChanged(
              CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() > 0) {

              allowEditUpdate();
            }
          }
        });
    indicatorDescription.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable editable) {


            if (isSharedSelected)
              disableFocusedStateParticipantView();
            if (editable.toString().trim().length() > 0) {
              isTitleEntered = true;
              if (isSharedSelected)
                checkShareDataValidated();
              // EPM enables the button and returns early, so allowEditUpdate below is skipped on
              // this path.
              if (isCreationForEPM && epmProjectId != null && !epmProjectId.isEmpty()
                  && isDueDateEntered && isBoardSelected) {
                changeButtonStatus(true);
                return;
              }

              // The order of this chain matters. When several mode flags are set, the first match
              // decides: OppPro, then reassign, then user container, then assigned-to, then
              // backlog, then the plain due-date check. EngPro modes also require boardId other
              // than -1.
              if (isCreationForESP && boardId == -1) {
                changeButtonStatus(false);
              } else {
                if (isCreationForOppPro) {
                  if (!isForEdit) {
                    changeButtonStatus(isNoteSelected
                        && isDueDateEntered
                        && isOpportunityOrCustomerSelected
                        && logEffortAddActivityButton.getVisibility() != View.VISIBLE
                        && isPurposeSelected);
                  }

                } else if (isForReAssign) {
                  changeButtonStatus(isAssignedToUserSelected && isDueDateEntered);
                } else if (isFromUserContainer) {
                  if (isDueDateEntered) {
                    if (isCreationForEngPro) {
                      if (boardId != -1) {
                        changeButtonStatus(true);
                      }
                    } else {
                      changeButtonStatus(true);
                    }
                  }
                } else if (isForAssignedTo) {
                  if (isAssignedToUserSelected && isDueDateEntered) {
                    if (isCreationForEngPro) {
                      if (boardId != -1) {
                        changeButtonStatus(true);
                      }
                    } else {
                      changeButtonStatus(true);
                    }
                  }
                } else if (isForBacklog) {
                  if (isCreationForEngPro) {
                    if (isForPlan) {
                      if (isDueDateEntered) {
                        changeButtonStatus(true);
                      }
                    } else {
                      if (boardId != -1) {
                        changeButtonStatus(true);
                      }
                    }
                  } else {
                    if (isForPlan) {
                      if (isDueDateEntered) {
                        changeButtonStatus(true);
                      }
                    } else {
                      changeButtonStatus(true);
                    }
                  }
                } else if (isDueDateEntered) {
                  if (isCreationForEngPro) {
                    if (boardId != -1) {
                      changeButtonStatus(true);
                    }
                  } else {
                    changeButtonStatus(true);
                  }
                }
                // Runs for every non-blank title that reaches here, whether or not the button was
                // enabled above.
                allowEditUpdate();
              }
            } else {
              // Only the final branch resets isTitleEntered. The EPM, user-container and backlog
              // branches disable the button but leave the flag true after the title is emptied.
              if (isCreationForEPM) {
                changeButtonStatus(false);
              } else if (isFromUserContainer) {
                // In user-container mode an emptied title disables the button only when a due date
                // is already entered.
                if (isDueDateEntered) {
                  changeButtonStatus(false);
                }
              } else if (isForBacklog) {
                changeButtonStatus(false);
              } else {
                if (isForReAssign) {
                  changeButtonStatus(false);
                } else if (isDueDateEntered) {
                  changeButtonStatus(false);
                }
                isTitleEntered = false;
              }
            }
          }
        });

    indicatorDueDate.setOnClickListener(view -> {
      // Puts the text back to the normal colour before the picker opens.
      indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
      showDatePickerLormetra();
    });

    start_date_edit_text.setOnClickListener(view -> {
      start_date_edit_text.setTextColor(getResources().getColor(R.color.C303030));
      showStartDatePickerLormetra();
    });

    // dueDatesCalendar starts at the current time. The start-date calendar comes from CalendarUtil
    // instead.
    dueDatesCalendar = Calendar.getInstance();

    logEffortAddActivityButton.setOnClickListener(
        view -> {
          Intent logActual = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
          logActual.putExtra("isFromAddActivity", true);
          logActual.putExtra("isComplete", false);
          logActual.putExtra("isCancel", false);
          // Either OppPro flag makes the log screen run in its OppPro variant.
          if (isFromOppPro || isCreationForOppPro) {
            logActual.putExtra("isForOppPro", true);
          }

          // Request code 1199 is shared by plain effort logging and every add-and-close launch.
          startActivityForResult(logActual, 1199);
        });
    addCloseActivityButton.setOnClickListener(
        view -> {
          // Add-and-close has four cases. Effort already logged and both values empty closes
          // straight away at 100 of 100 %. Effort not logged and actual empty opens the log screen
          // with defaults. Effort logged and both filled validates and creates. Effort not logged
          // and both filled opens the log screen with the typed actual.
          if (isEffortUpdated
              && actualEditText.getText().toString().isEmpty()
              && targetEditText.getText().toString().isEmpty()) {

            // The values, the field texts and the unit are all set before
            // setUpCreationFormData(true) runs, so the form data it builds sees 100, 100 and "%".
            actualValueBigDecimal = new BigDecimal(100);
            targetValueBigDecimal = new BigDecimal(100);
            targetEditText.setText("100");
            actualEditText.setText("100");
            targetUnitEditText.setText("%");
            setUpCreationFormData(true);
            createIndicatorStemex(true);
          } else if (!isEffortUpdated && actualEditText.getText().toString().isEmpty()) {

            String target = "";
            if (!targetEditText.getText().toString().isEmpty()) {
              target = targetEditText.getText().toString();
            } else {
              target = "100";
            }
            String targetUnit = "";
            if (!targetUnitEditText.getText().toString().isEmpty()) {
              targetUnit = targetUnitEditText.getText().toString();
            } else {
              targetUnit = "%";
            }
            Intent logActual = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
            logActual.putExtra("isFromAddActivity", true);
            logActual.putExtra("closeActivity", true);
            logActual.putExtra("isComplete", false);
            logActual.putExtra("isCancel", false);
            logActual.putExtra("closeTarget", target);
            logActual.putExtra("closeTargetUnit", targetUnit);
            logActual.putExtra("isLogActual", false);

            if (isFromOppPro || isCreationForOppPro) {
              logActual.putExtra("isForOppPro", true);
            }
            startActivityForResult(logActual, 1199);
          } else if (isEffortUpdated
              && !actualEditText.getText().toString().isEmpty()
              && !targetEditText.getText().toString().isEmpty()) {

            validateCreationData();
            createIndicatorStemex(true);

          } else if (!isEffortUpdated
              && !actualEditText.getText().toString().isEmpty()
              && !targetEditText.getText().toString().isEmpty()) {

            Intent logActual = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
            logActual.putExtra("isFromAddActivity", true);
            logActual.putExtra("closeActivity", true);
            logActual.putExtra("isComplete", false);
            logActual.putExtra("isCancel", false);
            logActual.putExtra("closeTarget", targetEditText.getText().toString());
            logActual.putExtra("closeTargetUnit", targetUnitEditText.getText().toString());
            logActual.putExtra("actualValue", actualEditText.getText().toString());
            // isLogActual is true only here, where the typed actual value is handed over. The
            // other log-screen launches send false and no actualValue.
            logActual.putExtra("isLogActual", true);
            if (isFromOppPro || isCreationForOppPro) {
              logActual.putExtra("isForOppPro", true);
            }

            startActivityForResult(logActual, 1199);
          } else {
            String target = "";
            if (!targetEditText.getText().toString().isEmpty()) {
              target = targetEditText.getText().toString();
            } else {
              target = "100";
            }
            String targetUnit = "";
            if (!targetUnitEditText.getText().toString().isEmpty()) {
              targetUnit = targetUnitEditText.getText().toString();
            } else {
              targetUnit = "%";
            }
            Intent logActual = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
            logActual.putExtra("isFromAddActivity", true);
            logActual.putExtra("closeActivity", true);
            logActual.putExtra("isComplete", false);
            logActual.putExtra("isCancel", false);
            logActual.putExtra("closeTarget", target);
            logActual.putExtra("closeTargetUnit", targetUnit);
            logActual.putExtra("isLogActual", false);

            if (isFromOppPro || isCreationForOppPro) {
              logActual.putExtra("isForOppPro", true);
            }
            startActivityForResult(logActual, 1199);
          }
        });
    addActivityButtonGreyed.setOnClickListener(
        view -> {
          if (isCreationForEPM) {


            createUpdateEPM(isForEdit);



          } else {
            // Validation runs before every non-EPM create path. EPM goes through createUpdateEPM
            // without it.
            validateCreationData();
            // EngPro uses its own create call only for new items. EngPro edits fall through to the
            // OppPro check and then to createIndicatorStemex.
            if (isCreationForEngPro && !isForEdit) {
              createIndicatorStemexEngPro(false);
            } else if (isCreationForOppPro) {
              // Effort duration in minutes
              int duration;
              // A missing hour or minute counts as zero. For example, 1 h and 30 min give 90, null
              // and 45 give 45, 2 and null give 120, and both null give 0.
              if (hour == null && minute != null) {
                duration = minute;
              } else if (hour != null && minute != null) {
                duration = hour * 60 + minute;
              } else if (hour != null) {
                duration = hour * 60;
              } else {
                duration = 0;
              }
              AddActivityWebApi(callFromId, callFromName, callFromId, callFromName, duration, associatedEntityId, associatedEntityName);
            } else {
              createIndicatorStemex(false);
            }
          }
        });

    advancedModeAddActivityContainer.setOnClickListener(view -> {

      IndicatorKTXKt.hideSoftInput(AddActivityMineActivity.this);

      if (isSharedSelected)
        disableFocusedStateParticipantView();

      // Each tap flips the advanced section. OppPro creation shows its own container instead of
      // belowLinearLayout.
      isAdvancedModeOn = !isAdvancedModeOn;

      if (isAdvancedModeOn) {

        importantContainer.setVisibility(View.VISIBLE);
        if (isCreationForOppPro) {
          addActivityOppProContainer.setVisibility(View.VISIBLE);
        } else {
          belowLinearLayout.setVisibility(View.VISIBLE);
        }
        // The arrow is turned 180 degrees while the section is open and back to 0 when closed.
        arrowUpDownImageView.setRotation(180.0f);
        advancedModeAddActivityContainer.setBackgroundColor(
            getResources().getColor(R.color.CF6F7F9));
      } else {

        arrowUpDownImageView.setRotation(0.0f);
        importantContainer.setVisibility(View.GONE);
        if (isCreationForOppPro) {
          addActivityOppProContainer.setVisibility(View.GONE);
        } else {
          belowLinearLayout.setVisibility(View.GONE);
        }
        advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
      }
    });



    // The logged-effort row appears only when opened from the main activities list, outside
    // assigned-to or plan mode, and not for EPM. The assigned-to toggles are used in every other
    // case.
    if (!isForAssignedTo && !isForPlan && IndicatorConfig.Companion.isFromMainActivities()) {
      if (!isCreationForEPM) {
        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
      }

      assignedToFrameLayout.setVisibility(View.GONE);
      assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
      assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
      importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
    } else {

      loggedEffortFrameLayout.setVisibility(View.GONE);

      assignedToFrameLayout.setVisibility(View.VISIBLE);
      assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
      // The assigned-to mode starts with follow on and important off, which matches the visible
      // pair of layouts.
      isImportantSelected = false;
      isFollowedSelected = true;
      assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
      importantUnSelectedLinearLayout.setVisibility(View.GONE);
    }
    // Each selected/unselected pair acts as one toggle. A tap flips the flag and swaps which
    // layout is shown. All three important pairs share isImportantSelected, so only the pair
    // visible for the current mode should be tappable.
    assignedToImportantSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();
          isImportantSelected = !isImportantSelected;
          assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
          assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        });
    assignedToImportantUnSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();
          isImportantSelected = !isImportantSelected;
          assignedToImportantUnSelectedLinearLayout.setVisibility(View.GONE);
          assignedToImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
        });

    importantSelectedLinearLayout.setOnClickListener(view -> {
      allowEditUpdate();
      isImportantSelected = !isImportantSelected;
      importantSelectedLinearLayout.setVisibility(View.GONE);
      importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
    });
    importantUnSelectedLinearLayout.setOnClickListener(view -> {
      allowEditUpdate();
      isImportantSelected = !isImportantSelected;
      importantUnSelectedLinearLayout.setVisibility(View.GONE);
      importantSelectedLinearLayout.setVisibility(View.VISIBLE);
    });
    backLogImportantSelectedLinearLayout.setOnClickListener(view -> {
      allowEditUpdate();
      isImportantSelected = !isImportantSelected;
      backLogImportantSelectedLinearLayout.setVisibility(View.GONE);
      backLogImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
    });
    backLogImportantUnSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();
          isImportantSelected = !isImportantSelected;
          backLogImportantUnSelectedLinearLayout.setVisibility(View.GONE);
          backLogImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
        });

    assignedToFollowSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();
          isFollowedSelected = !isFollowedSelected;
          assignedToFollowSelectedLinearLayout.setVisibility(View.GONE);
          assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        });

    assignedToFollowUnSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();

          isFollowedSelected = !isFollowedSelected;
          assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
          assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
        });
    opportunityCustomerEditText.setOnClickListener(view -> {
      DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();
      // The picker label is chosen by comparing the current hint with string resources. The
      // opportunity and customer selectors set that hint, and any other hint is treated as sales
      // jobs.
      if (opportunityCustomerTextInputLayout.getHint().toString().equals(getString(R.string.req_opportunity))) {
        dynamicFormSectionFieldDAO.setLabel("Opportunities");
      } else if (opportunityCustomerTextInputLayout.getHint().toString().equals(getString(R.string.req_customer))) {
        dynamicFormSectionFieldDAO.setLabel("Customers");
      } else {
        dynamicFormSectionFieldDAO.setLabel("Sales Jobs");
      }
      dynamicFormSectionFieldDAO.setValue("" + associatedEntityId);
      dynamicFormSectionFieldDAO.setType(21);
      // The lookup id carries associatedEntityType: 0 for opportunity, 1 for customer, 2 for sales
      // job.
      dynamicFormSectionFieldDAO.setLookUpId(associatedEntityType);

      Bundle bundleObject = new Bundle();
      bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
      bundleObject.putSerializable("userObject", userObject);
      bundleObject.putSerializable("oppProLogin", oppProLogin);
      bundleObject.putInt("associatedEntityType", associatedEntityType);

      Intent intentItemSelection =
          new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
      intentItemSelection.putExtras(bundleObject);

      // As with purpose, the entity picker opens only once userObject is set.
      if (userObject != null) {
        startActivityForResult(intentItemSelection, 1220);
      }
    });

    // A sales job needs no picked entity, so it counts as selected at once with a null id and the
    // name "salesjob". The flag below flips on every tap, but the reset runs only when it was
    // false.
    salesJobSelector.setOnClickListener(view -> {
      if (!isSalesJobViewSelected) {
        isOpportunityOrCustomerSelected = true;
        // Switching the entity type clears the purpose and disables the button, because purposes
        // are listed per entity type.
        purposeEditText.setText("");
        callToActionId = -1;
        callToActionName = "";
        isPurposeSelected = false;
        changeButtonStatus(false);
        associatedEntityId = null;
        associatedEntityName = "salesjob";
        associatedEntityType = 2;
        salesJobSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
        salesJobTextView.setTextColor(getResources().getColor(R.color.white));
        opportunityContainer.setVisibility(View.GONE);
        customerSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity));
        customerTextView.setTextColor(getResources().getColor(R.color.C303030));
        opportunitySelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
        opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
      }
      isSalesJobViewSelected = !isSalesJobViewSelected;

    });

    opportunitySelector.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        purposeEditText.setText("");
        callToActionId = -1;
        callToActionName = "";
        isPurposeSelected = false;
        changeButtonStatus(false);
        // -1 marks no opportunity chosen yet. The customer selector uses the same marker.
        associatedEntityId = -1;
        associatedEntityName = "";
        associatedEntityCustomerId = -1;
        opportunityCustomerEditText.setText("");
        associatedEntityType = 0;
        opportunitySelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
        opportunityTextView.setTextColor(getResources().getColor(R.color.white));
        opportunityContainer.setVisibility(View.VISIBLE);
        customerSelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_customer_opp_pro_add_activity));
        customerTextView.setTextColor(getResources().getColor(R.color.C303030));
        salesJobSelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
        salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
        isSalesJobViewSelected = false;
        // This hint is what the entity picker reads to label its lookup as opportunities.
        opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));
      }
    });

    // Customer uses entity type 1 and clears the same fields as the opportunity selector.
    customerSelector.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        purposeEditText.setText("");
        callToActionId = -1;
        callToActionName = "";
        isPurposeSelected = false;
        changeButtonStatus(false);
        associatedEntityId = -1;
        associatedEntityName = "";
        associatedEntityCustomerId = -1;
        opportunityCustomerEditText.setText("");
        associatedEntityType = 1;
        customerSelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_center));
        customerTextView.setTextColor(getResources().getColor(R.color.white));
        opportunityContainer.setVisibility(View.VISIBLE);
        opportunitySelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
        opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
        salesJobSelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
        salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
        isSalesJobViewSelected = false;
        // This hint is what the entity picker reads to label its lookup as customers.
        opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
      }
    });
  }

}
