/*
 * Callbacks for the actions of one row in the organisation users list. Every method receives the
 * row's Recruiter and its list position, so the receiver can act on that user and then refresh
 * just that row.
 */
package ui.Adapters.Settings;

import models.Recruiter;

/**
 * The actions of a row in the organisation users list.
 */
public interface UsersActionsListener {
    void onRemoveMemberClick(Recruiter user, int position);

    void onEditDetailsClick(Recruiter user, int position);

    void onSetPermissionClick(Recruiter user, int position);

    void onSendEmailClick(Recruiter user, int position);

    void onDeactivateClick(Recruiter user, int position);

    void onActicateClick(Recruiter user, int position);

    void onResendInviteClick(Recruiter user, int position);

    void onCancelInviteClick(Recruiter user, int position);

    void onRegisterClick(Recruiter user, int position);
}
