package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library (not served by any registry): a banner item click.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
