/*
 * Declares a singleton-scoped component built from GeneralModule, with one Inject overload per
 * class that receives services. The overload is chosen by the argument's static type. Each
 * implementation runs that type's member injector, which sets only the fields that injector knows
 * about.
 */
package co.pellevo.mcpe.addonsmaker.DependencyInjection;

import co.pellevo.mcpe.addonsmaker.BaseClass.DownloadAsyncTask;
import co.pellevo.mcpe.addonsmaker.BaseClass.NetworkAsyncTask;
import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.fragment.EditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.EditorProjectileFragment;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ImageListFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemEditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ShowcaseDetailFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = GeneralModule.class)
public interface GeneralComponent {
    void Inject (NetworkAsyncTask networkAsyncTask);
    void Inject (MainActivity mainActivity);
    void Inject (EditorFragment editorFragment);
    void Inject (EditorProjectileFragment editorProjectileFragment);
    void Inject (HomeFragment homeFragment);
    void Inject (ImageListFragment imageListFragment);
    void Inject (ItemEditorFragment itemEditorFragment);
    void Inject (ShowcaseDetailFragment showcaseDetailFragment);
    void Inject (DownloadAsyncTask downloadAsyncTask);
}
