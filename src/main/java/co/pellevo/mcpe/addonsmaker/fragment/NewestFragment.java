/*
 * Subclass of ImageListFragment that adds no members of its own.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

public class NewestFragment extends ImageListFragment {
}
