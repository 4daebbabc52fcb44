/*
 * Declares a callback that receives the clicked object from an adapter.
 */
package co.pellevo.mcpe.addonsmaker.adapter;

public interface OnItemClick {
     void OnItemClick(Object object);
}
