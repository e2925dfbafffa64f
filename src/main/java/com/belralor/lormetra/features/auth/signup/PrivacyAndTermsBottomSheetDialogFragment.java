/*
 * Puts two web pages in a bottom sheet: a ViewPager with tabs above it and a close button. PAGES
 * and TITLES are parallel arrays indexed by pager position. PagesAdapter builds each page's
 * address by appending the PAGES entry to the website base string. Each page is a fresh WebView,
 * inflated when the pager asks for it and removed when the pager drops it.
 */
package com.belralor.lormetra.features.auth.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.belralor.lormetra.R;
import com.belralor.lormetra.databinding.FragmentBottomSheetDialogPrivacyPolicyAndTermsBinding;
import com.belralor.lormetra.databinding.FragmentPrivacyPolicyAndTeamsPageBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The privacy policy and the terms of use, one tab each, as the website shows them; opened from
 * the sign-up screens.
 */
public class PrivacyAndTermsBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Path suffixes appended to the base URL: position 0 is privacy and 1 is terms. getCount uses
     * only this array, while getPageTitle indexes TITLES by the same position, so the two are read
     * in lockstep.
     */
    private static final String[] PAGES = {"privacy", "terms"};
    private static final int[] TITLES = {R.string.privacy_policy, R.string.terms_of_use};

    private FragmentBottomSheetDialogPrivacyPolicyAndTermsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBottomSheetDialogPrivacyPolicyAndTermsBinding.inflate(inflater, container, false);
        binding.btnClose.setOnClickListener(v -> dismiss());
        // The base string is read once here and shared by both pages. It is concatenated with no
        // separator, so any separator has to be part of the base string itself.
        binding.pager.setAdapter(new PagesAdapter(getString(R.string.url_base_idenedi_website)));
        // The tabs take their labels from the adapter's getPageTitle, so this call comes after the
        // adapter is set.
        binding.tabs.setupWithViewPager(binding.pager);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** One web page a tab: the website's privacy policy, then its terms of use. */
    private class PagesAdapter extends PagerAdapter {
        private final String websiteUrl;

        PagesAdapter(String websiteUrl) {
            this.websiteUrl = websiteUrl;
        }

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(TITLES[position]);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FragmentPrivacyPolicyAndTeamsPageBinding page =
                    FragmentPrivacyPolicyAndTeamsPageBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            page.webView.setWebViewClient(new WebViewClient());
            page.webView.loadUrl(websiteUrl + PAGES[position]);
            container.addView(page.getRoot());
            // The root view serves as both the page and its key object. That is why
            // isViewFromObject is an identity check and destroyItem can cast the object back to
            // View.
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
