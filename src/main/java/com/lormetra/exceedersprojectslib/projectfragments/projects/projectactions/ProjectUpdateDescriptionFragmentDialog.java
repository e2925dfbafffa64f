/*
 * Shows a bottom sheet where the user edits a description and, on OK, hands the result to a
 * Handler supplied through SetHandler. Arguments come in through newInstance and are read back in
 * onCreate. onCreateView builds the view and calls UpdateView. In requirement mode the sheet loads
 * the project's personas over Retrofit and offers them as '@' mentions. The chosen personas are
 * kept in the personas list, which the text watcher also trims when a mention is deleted:
 * deletions are caught in beforeTextChanged, rewritten by deletePersonaFromDesc and put back,
 * highlighted, by setEditText.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas.UserPresenter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AllAcceptancesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSettingObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaSmallDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonasDescEditDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as its own TextWatcher; the watcher is attached only in requirement mode, so the three
 * callbacks below run only then.
 */
public class ProjectUpdateDescriptionFragmentDialog extends SuperBottomSheetFragment  implements TextWatcher {

    /**
     * Static, so it is shared by every instance of the sheet; GetAllPersonasList replaces it with
     * a fresh list before each load, and both the autocomplete adapter and the highlighting read
     * it.
     */
    private static List<PersonaDAO> all_personas = new ArrayList<>();
    String description = "";
    Activity bContext;
    ViewHolder holder;
    Handler mHandler;

    private Autocomplete mentionsAutocomplete;

    /**
     * Item being edited, set by SetHandler; its type picks the labels in UpdateView and the kind
     * of message the OK button sends.
     */
    Object object;
    /**
     * JSON of the personas already tied to the description; it is parsed into personas only after
     * the persona request returns.
     */
    String addedPersonas;
    Boolean fromRequirement = false;

    Call<ProjectPersonasListResultDAO> call_persona = null;
    Retrofit retrofit = null;
    int projectId = 0;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // On deletion, remove a whole persona mention and re-highlight the text
        if(after < count) {
            // A deletion that follows a long press skips the mention handling once, because the
            // flag is cleared right after.
            if(!isDescLongPressed){
                cursorPosition = holder.description_input.getSelectionStart();
                removedCount = count - after;
                // The watcher is detached so the setText inside setEditText does not call back
                // into this method; setEditText attaches it again.
                holder.description_input.removeTextChangedListener(this);
                String temp_desc = s.toString();
                // start + count is the end of the removed range; for a backspace over the second n
                // in "Hi @Ann ok" that is 7. Arguments are evaluated left to right, so
                // cursorPosition is read after deletePersonaFromDesc may have moved it.
                setEditText(deletePersonaFromDesc(temp_desc, start + count), cursorPosition);
            }
            isDescLongPressed = false;
        }
    }
    int cursorPosition = 0;
    /**
     * Number of characters the current deletion removes; it is used only when no mention matches.
     */
    private int removedCount = 1;
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    /**
     * Personas mentioned in the description: added when a popup item is picked or parsed from
     * addedPersonas, removed when a mention is deleted, and sent with the description for
     * requirements.
     */
    List<PersonaDAO> personas = new ArrayList<>();


    /**
     * Flag read by deletePersonaFromDesc: afterTextChanged sets it to 1, and deletePersonaFromDesc
     * resets it to 0 when it removes a persona.
     */
    int descCount = 0;
    @Override
    public void afterTextChanged(Editable s) {
        descCount = 1;
    }

    /**
     * Stores the inputs as fragment arguments, which onCreate reads back.
     */
    public static ProjectUpdateDescriptionFragmentDialog newInstance(String desc, Boolean fromRequirement, int projectId, String addedPersonas){
        ProjectUpdateDescriptionFragmentDialog projectUpdateDescription = new ProjectUpdateDescriptionFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("description", desc);
        bundle.putString("addedPersonas", addedPersonas);
        bundle.putBoolean("fromRequirement", fromRequirement);
        bundle.putInt("projectId", projectId);
        projectUpdateDescription.setArguments(bundle);
        return projectUpdateDescription;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bContext = getActivity();
        if (getArguments() != null) {
            description = getArguments().getString("description");
            fromRequirement = getArguments().getBoolean("fromRequirement");
            projectId = getArguments().getInt("projectId");
            addedPersonas = getArguments().getString("addedPersonas");
        }

    }

    /**
     * Kept only in fields, not in the arguments bundle; call it before the view is created so that
     * UpdateView and the OK button see them.
     */
    public void SetHandler(Handler mHandler, Object object){
        this.mHandler = mHandler;
        this.object = object;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        super.onCreateView(inflater, container, savedInstanceState);
        // holder must exist before UpdateView, which reads its views.
        View view = inflater.inflate(R.layout.project_update_desc_fragment_dailog, container, false);
        holder = new ViewHolder(view);
        UpdateView();
        return view;
    }

    private void UpdateView() {
        // Acceptance items swap both the hint and the title to the acceptance-criteria label.
        if(object != null && object instanceof AllAcceptancesDAO) {
            holder.projectDescError.setHint(bContext.getString(R.string.acceptance_criteria));
            holder.title.setText(bContext.getString(R.string.acceptance_criteria));
        }
        if(fromRequirement) {
            holder.description_input.addTextChangedListener(this);
            holder.description_input.setOnLongClickListener(v -> {
                // Returning false lets the normal long-press handling go on.
                isDescLongPressed = true;
                return false;
            });
            // In requirement mode the text is set only once the request answers, so the field
            // stays empty while the loader shows.
            GetAllPersonasList();
        } else {
            holder.description_input.setText(description);
        }
    }
    boolean isDescLongPressed = false;
    public void GetAllPersonasList(){
        holder.request_loader.setVisibility(View.VISIBLE);
        // Replaced rather than cleared.
        all_personas = new ArrayList<>();
        try{
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            // The shared filter post from the application is reused with this project's id set on
            // it.
            ProjectPersonasFilterPostDAO personasFilterPostDAO = ProjectApplication.getInstance().GetProjectPersonasPost();
            personasFilterPostDAO.setProjectId(projectId);
            call_persona = service.GetAllPersonas(personasFilterPostDAO);
            call_persona.enqueue(new Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    // The loader is hidden on every response, successful or not.
                    holder.request_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // The autocomplete is built only when at least one persona came back; with
                        // none there is no mention popup.
                        if(response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0){
                            all_personas.addAll(response.body().getResult());
                            ColorDrawable yellow = new ColorDrawable(Color.WHITE);
                            final CharPolicy tokenizer = new CharPolicy('@');
                            final UserPresenter adapter = new UserPresenter(bContext, all_personas);
                            final AutocompleteCallback<PersonaDAO> autocompleteCallback = new AutocompleteCallback<PersonaDAO>() {
                                @Override
                                public boolean onPopupItemClicked(Editable editable, PersonaDAO item) {
                                    // getQueryRange gives the bounds of the text typed after the
                                    // '@'; null means there is no active query, so the pick is
                                    // refused.
                                    int[] range = CharPolicy.getQueryRange(editable);
                                    if (range == null) return false;
                                    int start = range[0];
                                    int end = range[1];
                                    String title = item.getTitle();

                                    editable.replace(start, end, title);
                                    ForegroundColorSpan bSpan = new ForegroundColorSpan((bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)));
                                    // The span starts at start - 1 to cover the '@'. For "@An"
                                    // with the '@' at 3, picking "Ann" turns the query range 4..6
                                    // into "Ann", and the span covers 3..7. EXCLUSIVE_EXCLUSIVE
                                    // keeps text typed at either edge uncolored.
                                    editable.setSpan(bSpan,start-1,(start+title.length()),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    PersonaDAO dictionary = item;
                                    // There is no duplicate check: picking the same persona twice
                                    // adds it twice.
                                    personas.add(dictionary);
                                    return true;
                                }

                                @Override
                                public void onPopupVisibilityChanged(boolean shown) { }
                            };
                            // Popup elevation of 6, a white popup background, '@' as the trigger
                            // character, and UserPresenter listing all_personas.
                            mentionsAutocomplete = Autocomplete.<PersonaDAO>on(holder.description_input)
                                    .with(6f)
                                    .with(yellow)
                                    .with(tokenizer)
                                    .with(adapter)
                                    .with(autocompleteCallback)
                                    .build();
                        }

                    }
                    // Runs whether or not the response succeeded, so saved mentions are still
                    // restored and highlighted.
                    if(addedPersonas != null && addedPersonas.length() > 0){
                        try {
                            Gson gson = new Gson();
                            PersonaSettingObjectDAO personaSettingObjectDAO = gson.fromJson(addedPersonas,
                                    PersonaSettingObjectDAO.class
                            );
                            if(personaSettingObjectDAO != null && personaSettingObjectDAO.getPersonas() != null && personaSettingObjectDAO.getPersonas().size()> 0){
                                for(PersonaSmallDAO personaSmall : personaSettingObjectDAO.getPersonas()){
                                    PersonaDAO persona = new PersonaDAO();
                                    persona.setPersonaId(personaSmall.getPersonaId());
                                    persona.setTitle(personaSmall.getTitle());
                                    personas.add(persona);
                                }
                            }
                        } catch (Exception ex) {
                            // Malformed JSON is ignored; the description is still set below with
                            // whatever personas were parsed before the error.
                            ex.getLocalizedMessage();
                        }
                        holder.description_input.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas,  description));

                    } else {
                        holder.description_input.setText(description);
                    }

                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    holder.request_loader.setVisibility(View.GONE);
                    // On a network failure the text is shown unhighlighted and no autocomplete is
                    // set up.
                    holder.description_input.setText(description);
                }
            });

        } catch (Exception ex) {holder.request_loader.setVisibility(View.GONE);}
    }

    /**
     * Replaces the whole text with its highlighted form, then reattaches the watcher so that this
     * setText is not seen by it. The cursor goes to end - 1; a position outside the new text
     * throws, and the catch swallows it.
     */
    public void setEditText(String str, int end){
        holder.description_input.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas,  str));
        holder.description_input.addTextChangedListener(this);
        if(Objects.requireNonNull(holder.description_input.getText()).toString().length() > 0){
            try {
                holder.description_input.setSelection(end -1);
            } catch (Exception ex){
            }
        } else {
            holder.description_input.setSelection(0);
        }
    }
    public String deletePersonaFromDesc(String description, int cursorPosition){
        StringBuilder descriptionBuilder = new StringBuilder(description);
        int mentionStartIndex = description.lastIndexOf("@", cursorPosition); // Find the last "@" before the cursor position
        if (mentionStartIndex != -1) {
            String specificString = description.substring(mentionStartIndex, cursorPosition);
            StringBuilder sb = new StringBuilder(specificString);
            sb.deleteCharAt(0);
            PersonaDAO personaSmall = new PersonaDAO();
            boolean haveMatched = false;
            for (PersonaDAO persona : personas) {
                // A persona counts when its full title follows the "@" and the removed range ends
                // inside it; the first in list order wins. An empty query matches nothing.
                String title = persona.getTitle();
                if (sb.length() > 0 && description.startsWith(title, mentionStartIndex + 1)
                        && cursorPosition <= mentionStartIndex + 1 + title.length()) {
                    descriptionBuilder.delete(mentionStartIndex, mentionStartIndex + 1 + title.length());
                    // The field, not the parameter, is set so the cursor lands before the removed
                    // mention.
                    this.cursorPosition = mentionStartIndex + 1;
                    haveMatched = true;
                    personaSmall = persona;
                    break;
                }
            }
            // Removal is gated on descCount, not on haveMatched; when nothing matched, the
            // argument is the blank PersonaDAO created above.
            if(descCount == 1){
                descCount = 0;
                personas.remove(personaSmall);
            }
            if(!haveMatched){
                // With no mention found, the characters the user removed are removed.
                descriptionBuilder.delete(cursorPosition - removedCount, cursorPosition);
            }
        } else{
            // With no '@' before the cursor the deletion is plain; removing "k" from "Hi ok" with
            // cursorPosition 5 and removedCount 1 gives "Hi o".
            descriptionBuilder.delete(cursorPosition - removedCount, cursorPosition);
        }
        return descriptionBuilder.toString();
    }

    /**
     * This override and the sheet-style overrides below only delegate to the superclass, except
     * getPeekHeight and isSheetAlwaysExpanded.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public float getDim() {
        return super.getDim();
    }

    @Override
    public int getBackgroundColor() {
        return super.getBackgroundColor();
    }

    @Override
    public int getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public float getCornerRadius() {
        return super.getCornerRadius();
    }

    @Override
    public boolean isSheetCancelableOnTouchOutside() {
        return super.isSheetCancelableOnTouchOutside();
    }


    @Override
    public int getExpandedHeight() {
         return super.getExpandedHeight();
    }

    @Override
    public int getPeekHeight() {
        // 17 * 60 = 1020.
        return 17 * 60;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }

    /**
     * Finds the sheet's views once and wires the two buttons; as an inner class, its listeners
     * reach the fragment's fields.
     */
    class ViewHolder{
        TextView title, ok_btn, cancel_btn;
        EditText description_input;
        TextInputLayout projectDescError;
        ProgressBar request_loader;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.title);
            ok_btn = (TextView) view.findViewById(R.id.ok_btn);
            cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
            description_input = (EditText) view.findViewById(R.id.description_input);
            projectDescError = (TextInputLayout) view.findViewById(R.id.projectDescError);
            request_loader = (ProgressBar) view.findViewById(R.id.request_loader);

            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectUpdateDescriptionFragmentDialog.this.dismiss();
                }
            });
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mHandler != null){
                        // Sent in place of empty text, so receivers never get an empty string.
                        String newDescription = "EMPTY_DESCRIPTION";
                        if(holder.description_input.getText().toString().length() > 0){
                            newDescription = holder.description_input.getText().toString();
                        }
                        holder.projectDescError.setErrorEnabled(false);
                        // Acceptance items are changed in place and sent back marked "edit".
                        // Requirement items get a new PersonasDescEditDAO with the text and the
                        // personas list. Anything else gets the plain string.
                        if(object != null && object instanceof AllAcceptancesDAO) {
                            AllAcceptancesDAO acceptanceDAO = (AllAcceptancesDAO) object;
                            if(acceptanceDAO != null){
                                acceptanceDAO.setDescription(newDescription);
                                acceptanceDAO.setUserAction("edit");
                                Message message = new Message();
                                message.obj = acceptanceDAO;
                                mHandler.sendMessage(message);
                            }
                        } else if (object != null && object instanceof ProjectsRequirementsDAO) {
                            Message message = new Message();
                            PersonasDescEditDAO personasDescEditDAO = new PersonasDescEditDAO();
                            personasDescEditDAO.setPersonas(personas);
                            personasDescEditDAO.setDescription(newDescription);
                            message.obj = personasDescEditDAO;
                            mHandler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.obj = newDescription;
                            mHandler.sendMessage(message);

                        }
                    }
                    // The sheet closes on OK even when no handler was set, and in that case
                    // nothing is sent.
                    ProjectUpdateDescriptionFragmentDialog.this.dismiss();
                }
            });

        }
    }

}
