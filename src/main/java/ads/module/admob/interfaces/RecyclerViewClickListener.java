package ads.module.admob.interfaces;

/**
 * RecyclerView click callback
 */
public interface RecyclerViewClickListener {

    /**
     * Receives only the clicked position, not the view or the item.
     */
    void onClick(int position);
}
