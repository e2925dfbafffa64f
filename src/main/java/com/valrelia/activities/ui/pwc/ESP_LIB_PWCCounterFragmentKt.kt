package com.valrelia.activities.ui.pwc
