package com.lormetra.allappproviders.data.idenedi

/**
 * What signing in to one module needs: the client code the host asks an Idenedi code for, the
 * tenant code and URLs of the module's servers.
 */
data class LoginRequiredInformation(
    var code: String?,
    var geTanentCode: String?,
    var getTanentBaseURL: String?,
    var getBaseURL: String?,
    var getRedirectURL: String?
)
