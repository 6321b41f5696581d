/*
 * Supplies viewer text and icons for UML elements by adapting them to item label providers from
 * the shared ItemProviderAdapterFactory. Icons are then decorated with Java-style final, abstract
 * and static overlays derived from the element's flags, and the results are cached in a static
 * registry. Static helpers also give icons for Ecore metamodel elements, by instantiating the
 * concrete class, and qualified names built from enclosing packages only. Listener and dispose
 * methods do nothing, so cached images outlive any single provider instance.
 */
package org.obvelin.uml.core.ui;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jdt.ui.JavaElementImageDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.uml2.uml.BehavioralFeature;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.RedefinableElement;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory;

public class LabelProvider implements ILabelProvider {

    public static final ILabelProvider SINGLETON = new LabelProvider();

    /**
     * Shared by every instance and subclass; the empty dispose leaves its images in place.
     */
    private static final ImageRegistry imageRegistry = new ImageRegistry();

    public static ImageRegistry getImageRegistry() {
        return imageRegistry;
    }

    /**
     * Its item providers override icons and labels, so text and images here follow those
     * overrides.
     */
    public static final UMLItemProviderAdapterFactory ITEM_PROVIDER_ADAPTER_FACTORY = new ItemProviderAdapterFactory();

    /**
     * A structural feature is replaced by its concrete containing class, or else by its concrete
     * EClass type. For example, a feature of an abstract class typed by a concrete class gets the
     * type's icon. Abstract classes and other named elements give null.
     */
    public static ImageDescriptor getProvidedImageDescriptor(ENamedElement element) {
        Object result = element;
        if (result instanceof EStructuralFeature) {
            EStructuralFeature feature = (EStructuralFeature) result;
            EClass eClass = feature.getEContainingClass();
            EClassifier eType = feature.getEType();
            if (eClass != null && !eClass.isAbstract()) {
                result = eClass;
            } else if (eType instanceof EClass && !((EClass) eType).isAbstract()) {
                result = eType;
            }
        }
        if (result instanceof EClass) {
            EClass eClass = (EClass) result;
            if (!eClass.isAbstract()) {
                // A new, unattached instance is created only so an item provider can be adapted to
                // it and asked for its image.
                return getImageDescriptor(eClass.getEPackage()
                        .getEFactoryInstance().create(eClass));
            }
        }

        return null;
    }

    private static ImageDescriptor getImageDescriptor(Object object) {
        // Adapt gives null when the factory has no provider for the object, and null is then
        // returned.
        IItemLabelProvider labelProvider = (IItemLabelProvider) ITEM_PROVIDER_ADAPTER_FACTORY
                .adapt(object, IItemLabelProvider.class);
        if (labelProvider != null) {
            return ExtendedImageRegistry.getInstance().getImageDescriptor(
                    labelProvider.getImage(object));
        }
        return null;
    }

    private static Image getDecoratedImage(ImageDescriptor imageDescriptor,
            int flags) {
        // An element without a provided image gets none.
        if (imageDescriptor == null) {
            return null;
        }
        // Images are cached by descriptor hash and flags, so hash 1234 with flags 0 gives the key
        // "1234:0".
        Image result = getImageRegistry().get(
                imageDescriptor.hashCode() + ":" + String.valueOf(flags));
        if (result == null) {
            Image image = ExtendedImageRegistry.getInstance().getImage(
                    imageDescriptor);
            // The base image's size is passed so the overlaid decorations keep the original icon
            // dimensions.
            Rectangle bounds = image.getBounds();
            JavaElementImageDescriptor javaImageDescriptor = new JavaElementImageDescriptor(
                    imageDescriptor, flags, new Point(bounds.width,
                            bounds.height));
            result = javaImageDescriptor.createImage();
            getImageRegistry().put(
                    imageDescriptor.hashCode() + ":" + String.valueOf(flags), result);
        }
        return result;
    }

    /**
     * Flags are combined with OR, so an abstract static operation gives ABSTRACT | STATIC. Setting
     * ABSTRACT twice, for a classifier that is also a behavioral feature, is harmless.
     */
    private static int getDecorationFlags(Object object) {
        int result = 0;
        if (object instanceof RedefinableElement
                && ((RedefinableElement) object).isLeaf()) {
            result |= JavaElementImageDescriptor.FINAL;
        }
        if (object instanceof BehavioralFeature
                && ((BehavioralFeature) object).isAbstract()) {
            result |= JavaElementImageDescriptor.ABSTRACT;
        }
        if (object instanceof Classifier && ((Classifier) object).isAbstract()) {
            result |= JavaElementImageDescriptor.ABSTRACT;
        }
        if (object instanceof Feature && ((Feature) object).isStatic()) {
            result |= JavaElementImageDescriptor.STATIC;
        }
        // Enumeration literals are marked final and static regardless of their own flags.
        if (object instanceof EnumerationLiteral) {
            result |= JavaElementImageDescriptor.FINAL;
            result |= JavaElementImageDescriptor.STATIC;
        }
        return result;
    }

    public String getText(Object element) {
        IItemLabelProvider labelProvider = (IItemLabelProvider) ITEM_PROVIDER_ADAPTER_FACTORY
                .adapt(element, IItemLabelProvider.class);

        if (labelProvider != null) {
            return labelProvider.getText(element);
        }

        // Elements without a label provider get an empty label rather than null.
        return "";
    }

    public Image getImage(Object element) {
        return getDecoratedImage(getImageDescriptor(element),
                getDecorationFlags(element));
    }

    /**
     * Listeners are ignored, so viewers receive no label-change events from this provider.
     */
    public void addListener(ILabelProviderListener listener) {
    }

    public void removeListener(ILabelProviderListener listener) {
    }

    public void dispose() {
    }

    /**
     * Returning false means property changes never force a relabel through this provider.
     */
    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    public static String getQualifiedName(NamedElement namedElement) {
        return getQualifiedName(namedElement, "::");
    }

    /**
     * Names of enclosing namespaces are prepended innermost first, giving outer-first order. For
     * example, class C in package b inside package a gives "b::C" and then "a::b::C".
     */
    protected static String getQualifiedName(NamedElement namedElement,
            String separator) {
        String name = namedElement.getName();

        if (isEmpty(name)) {
            return null;
        }

        StringBuffer qualifiedName = new StringBuffer(name);
        // only enclosing packages contribute to the qualified name
        for (Namespace namespace : namedElement.allNamespaces()) {
            // Exact EClass equality skips Package subtypes such as Model, so only plain packages
            // appear in the name.
            if (UMLPackage.eINSTANCE.getPackage().equals(namespace.eClass())) {
                String nsName = namespace.getName();
                if (isEmpty(nsName)) {
                    // An unnamed enclosing package makes the whole name unavailable.
                    return null;
                }
                qualifiedName.insert(0, separator);
                qualifiedName.insert(0, nsName);
            }
        }

        return qualifiedName.toString();
    }

    private static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

}
