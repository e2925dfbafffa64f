/*
 * Shows each string of a features array as one row of the row_product_pricing_feature layout. The
 * holder's text view is bound by ButterKnife in its constructor, and onBindViewHolder writes the
 * string with one leading dash removed. A null array gives an empty list.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;

public class ProductPricingFeatureAdapter extends RecyclerView.Adapter<ProductPricingFeatureAdapter.RecyclerItemViewHolder> {

    private final String[] features;

    public ProductPricingFeatureAdapter(String[] features) {
        this.features = features;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves adding it to RecyclerView.
        View view = inflater.inflate(R.layout.row_product_pricing_feature, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        // Only a leading '-' bullet is removed. For example, "- Multi-user " shows as
        // "Multi-user".
        holder.tvFeature.setText(features[position].replaceFirst("^\\s*-", "").trim());
    }

    @Override
    public int getItemCount() {
        // The null check means onBindViewHolder is never asked to index a missing array.
        return features == null ? 0 : features.length;
    }

    protected static class RecyclerItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFeature)
        TextView tvFeature;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

    }
}
