package org.obvelin.uml.core.ui;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jdt.internal.ui.JavaPluginImages;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.uml2.uml.edit.providers.ClassItemProvider;
import org.eclipse.uml2.uml.edit.providers.EnumerationItemProvider;
import org.eclipse.uml2.uml.edit.providers.EnumerationLiteralItemProvider;
import org.eclipse.uml2.uml.edit.providers.InterfaceItemProvider;
import org.eclipse.uml2.uml.edit.providers.LiteralBooleanItemProvider;
import org.eclipse.uml2.uml.edit.providers.LiteralIntegerItemProvider;
import org.eclipse.uml2.uml.edit.providers.LiteralNullItemProvider;
import org.eclipse.uml2.uml.edit.providers.LiteralStringItemProvider;
import org.eclipse.uml2.uml.edit.providers.LiteralUnlimitedNaturalItemProvider;
import org.eclipse.uml2.uml.edit.providers.ModelItemProvider;
import org.eclipse.uml2.uml.edit.providers.OperationItemProvider;
import org.eclipse.uml2.uml.edit.providers.PackageItemProvider;
import org.eclipse.uml2.uml.edit.providers.ParameterItemProvider;
import org.eclipse.uml2.uml.edit.providers.PrimitiveTypeItemProvider;
import org.eclipse.uml2.uml.edit.providers.PropertyItemProvider;
import org.eclipse.uml2.uml.edit.providers.UMLItemProviderAdapterFactory;
import org.obvelin.uml.core.message.CoreImages;

public class ItemProviderAdapterFactory extends UMLItemProviderAdapterFactory {

	/**
	 * This creates an adapter for a {@link Class}.
	 */

	public Adapter createClassAdapter() {

		if (classItemProvider == null) {

			classItemProvider = new ClassItemProvider(ItemProviderAdapterFactory.this) {
				/**
				 * @generated NOT
				 */

				public Object getImage(Object object) {

					return overlayImage(object, get(JavaPluginImages.DESC_OBJS_CLASS));

				}

				/**
				 * @generated NOT
				 */

				public String getText(Object object) {
					return appendLabel(new StringBuffer(), object).toString();
				}

			};

		}

		return classItemProvider;

	}

	/**
	 * This creates an adapter for a {@link Interface}.
	 */

	public Adapter createInterfaceAdapter() {

		if (interfaceItemProvider == null) {

			interfaceItemProvider = new InterfaceItemProvider(ItemProviderAdapterFactory.this) {
				/**
				 * @generated NOT
				 */

				public Object getImage(Object object) {

					return overlayImage(object, get(JavaPluginImages.DESC_OBJS_INTERFACE));

				}

				public String getText(Object object) {

					return appendLabel(new StringBuffer(), object).toString();

				}

			};

		}

		return interfaceItemProvider;

	}

	public Adapter createPackageAdapter() {

		if (packageItemProvider == null) {

			packageItemProvider = new PackageItemProvider(ItemProviderAdapterFactory.this) {
				public Object getImage(Object object) {

					ImageDescriptor descriptor = JavaPluginImages.DESC_OBJS_PACKAGE;

					// named packages without members get the empty package icon
					if (object instanceof org.eclipse.uml2.uml.Package) {

						org.eclipse.uml2.uml.Package package_ = (org.eclipse.uml2.uml.Package) object;

						if (package_.getMembers().isEmpty() && package_.isSetName()) {

							descriptor = JavaPluginImages.DESC_OBJS_EMPTY_PACKAGE;

						}

					}

					return overlayImage(object, get(descriptor));

				}

				/**
				 * @generated NOT
				 */

				public String getText(Object object) {

					return appendLabel(new StringBuffer(), object).toString();

				}

			};

		}

		return packageItemProvider;

	}

	/**
	 * This creates an adapter for a {@link Model}.
	 */

	public Adapter createModelAdapter() {

		if (modelItemProvider == null) {

			modelItemProvider = new ModelItemProvider(ItemProviderAdapterFactory.this) {
				/**
				 * @generated NOT
				 */

				public Object getImage(Object object) {
					return overlayImage(object, get(CoreImages.DESC_MODEL));
				}

				protected StringBuffer appendType(StringBuffer string, String type) {
					// Empty
					return string;
				}

			};

		}

		return modelItemProvider;

	}

	/**
	 * This creates an adapter for a {@link PrimitiveType}.
	 */

	public Adapter createPrimitiveTypeAdapter() {

		if (primitiveTypeItemProvider == null) {

			primitiveTypeItemProvider = new PrimitiveTypeItemProvider(ItemProviderAdapterFactory.this) {
				/**
				 * @generated NOT
				 */

				public Object getImage(Object object) {

					return overlayImage(object, get(CoreImages.DESC_PRIMITIVE_TYPE));

				}

				protected StringBuffer appendType(StringBuffer string, String type) {
					// Empty
					return string;
				}

			};

		}

		return primitiveTypeItemProvider;

	}

	/**
	 * This creates an adapter for a {@link Property}.
	 */

	public Adapter createPropertyAdapter() {

		if (propertyItemProvider == null) {

			propertyItemProvider = new PropertyItemProvider(ItemProviderAdapterFactory.this) {
				/**
				 * @generated NOT
				 */

				public Object getImage(Object object) {

					return overlayImage(object, get(JavaPluginImages.DESC_FIELD_PUBLIC));

				}

				protected StringBuffer appendType(StringBuffer string, String type) {
					// Empty
					return string;
				}

			};

		}

		return propertyItemProvider;

	}

	/**
	 * This creates an adapter for a {@link EnumerationLiteral}.
	 */

	public Adapter createEnumerationLiteralAdapter() {

		if (enumerationLiteralItemProvider == null) {

			enumerationLiteralItemProvider = new EnumerationLiteralItemProvider(
					ItemProviderAdapterFactory.this) {
				/**
				 * @generated NOT
				 */

				public Object getImage(

				Object object) {

					return overlayImage(object, get(JavaPluginImages.DESC_FIELD_PUBLIC));

				}

				/**
				 * @generated NOT
				 */

				public String getText(Object object) {

					return appendLabel(new StringBuffer(), object).toString();

				}

			};

		}

		return enumerationLiteralItemProvider;

	}

	/**
	 * This creates an adapter for a {@link Enumeration}.
	 */

	public Adapter createEnumerationAdapter() {

		if (enumerationItemProvider == null) {

			enumerationItemProvider = new EnumerationItemProvider(ItemProviderAdapterFactory.this) {
				/**
				 * @generated NOT
				 */

				public Object getImage(

				Object object) {

					return overlayImage(object, get(JavaPluginImages.DESC_OBJS_ENUM));

				}

				/**
				 * @generated NOT
				 */

				public String getText(Object object) {

					return appendLabel(new StringBuffer(), object).toString();

				}

			};

		}

		return enumerationItemProvider;

	}

	/**
	 * This creates an adapter for a {@link Operation}.
	 */

	public Adapter createOperationAdapter() {

		if (operationItemProvider == null) {

			operationItemProvider = new OperationItemProvider(ItemProviderAdapterFactory.this) {
				/**
				 * @generated NOT
				 */

				public Object getImage(Object object) {

					return overlayImage(object, get(JavaPluginImages.DESC_MISC_PUBLIC));

				}

				protected StringBuffer appendType(StringBuffer string, String type) {

					// Empty
					return string;

				}

			};

		}

		return operationItemProvider;

	}

	/**
	 * This creates an adapter for a {@link Parameter}.
	 */

	public Adapter createParameterAdapter() {

		if (parameterItemProvider == null) {

			parameterItemProvider = new ParameterItemProvider(ItemProviderAdapterFactory.this) {
				/**
				 * @generated NOT
				 */

				protected StringBuffer appendType(StringBuffer string, String type) {
					// Empty
					return string;
				}

			};

		}

		return parameterItemProvider;

	}

	public Adapter createLiteralBooleanAdapter() {
		if (literalBooleanItemProvider == null) {
			literalBooleanItemProvider = new LiteralBooleanItemProvider(this) {
				protected StringBuffer appendType(StringBuffer string, String type) {
					// Empty
					return string;
				}
			};
		}

		return literalBooleanItemProvider;
	}

	public Adapter createLiteralNullAdapter() {
		if (literalNullItemProvider == null) {
			literalNullItemProvider = new LiteralNullItemProvider(this) {
				protected StringBuffer appendType(StringBuffer string, String type) {
					// Empty
					return string;
				}

			};
		}

		return literalNullItemProvider;
	}

	public Adapter createLiteralIntegerAdapter() {
		if (literalIntegerItemProvider == null) {
			literalIntegerItemProvider = new LiteralIntegerItemProvider(this) {
				protected StringBuffer appendType(StringBuffer string, String type) {
					// Empty
					return string;
				}

			};
		}

		return literalIntegerItemProvider;
	}

	public Adapter createLiteralStringAdapter() {
		if (literalStringItemProvider == null) {
			literalStringItemProvider = new LiteralStringItemProvider(this) {
				protected StringBuffer appendType(StringBuffer string, String type) {
					// Empty
					return string;
				}

			};
		}

		return literalStringItemProvider;
	}

	public Adapter createLiteralUnlimitedNaturalAdapter() {
		if (literalUnlimitedNaturalItemProvider == null) {
			literalUnlimitedNaturalItemProvider = new LiteralUnlimitedNaturalItemProvider(this) {
				protected StringBuffer appendType(StringBuffer string, String type) {
					// Empty
					return string;
				}

			};
		}

		return literalUnlimitedNaturalItemProvider;
	}

	private Image get(ImageDescriptor descriptor) {
		return ExtendedImageRegistry.getInstance().getImage(descriptor);
	}

}
