package org.obvelin.tool.modeling.skin.wizards;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.DescriptionStyle;
import org.eclipse.gmf.runtime.notation.FillStyle;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.uml2.uml.UMLPackage;
import org.obvelin.tools.modeling.skin.Definition;
import org.obvelin.tools.modeling.skin.Look;
import org.obvelin.tools.modeling.skin.SkinFactory;
import org.obvelin.tools.modeling.skin.SkinPackage;
import org.obvelin.uml.core.Activator;

/**
 * Moves appearance preferences between the core preference store and a skin file. Each preference
 * key becomes one Look whose target type is the key and whose single style holds the value. Import
 * picks the store setter from the style kind.
 */
public class SkinSetting {

	private IPreferenceStore store;
	
	// for connector
	private String[] connectorFolder = { "Appearance.defaultFont",
			"Appearance.fontColor", "Appearance.lineColor",
			"Connectors.lineStyle" };
	// for activity only
	private String[] activityFolder = { "Appearence.activityLabelIcon",
			"Appearence.fillColorGradation", "Appearence.shadow",
			"Appearence.shadowColor" };
	// for any non-connector element
	private String[] elementFolder = { "Appearance.defaultFont",
			"Appearance.fontColor", "Appearance.fillColor",
			"Appearance.lineColor", "Appearance.noteFillColor",
			"Appearance.noteLineColor" };
	private Definition definition;
	private EList lookList;
	
	private ElementStorage elementStorage;
	
	
	public SkinSetting() {
		store = Activator.getDefault().getPreferenceStore();
	}
	
	
	/**
	 * Initialize the objects to export
	 */
	private void initExport() {
		// A fresh Definition is created for each export. lookList is its live look list, so the
		// export methods append straight into the model that gets saved.
		definition = SkinFactory.eINSTANCE.createDefinition();
		lookList = definition.getLooks();
		
		elementStorage = new ElementStorage();
	}

	// read the skin file and set its looks as current preferences; false when it cannot be loaded.
	public boolean importSkin(String path) {
		// A failed load is printed, and nothing is imported.
		Resource resource = importWork(path);
		if (resource == null)
			return false;
		EList contents = resource.getContents();
		for (Iterator iter = contents.iterator(); iter.hasNext();) {
			EObject eObject = (EObject) iter.next();
			if (eObject instanceof Definition) {
				Definition definition = (Definition) eObject;
				EList looks = definition.getLooks();
				for (Iterator iterLook = looks.iterator(); iterLook
						.hasNext();) {
					EObject lookObject = (EObject) iterLook.next();
					if (lookObject instanceof Look) {
						processLook((Look) lookObject);
					}
				}
			}
		}
		return true;
	}

	/*
	 * Process the look settings being imported 
	 */
	private void processLook(Look look) {
		// Only the first style is read, and export always writes exactly one. A look with no
		// styles throws here.
		Style style = look.getStyles().get(0);
		String metaId = look.getTargetType();
		if (style instanceof FontStyle) {
			FontStyle fontStyle = (FontStyle) style;
			FontData[] fontData = new FontData[1];
			fontData[0] = new FontData();
			// Only name and height travel through the skin, so the style bits stay at their
			// defaults.
			fontData[0].setHeight(fontStyle.getFontHeight());
			fontData[0].setName(fontStyle.getFontName());
			PreferenceConverter.setValue(store, metaId, fontData);
		} else if (style instanceof FillStyle) {
			FillStyle fillStyle = (FillStyle) style;
			PreferenceConverter.setValue(store, metaId, FigureUtilities
					.integerToRGB(Integer.valueOf(fillStyle.getFillColor())));
		} else if (style instanceof DescriptionStyle) {
			DescriptionStyle descriptionStyle = (DescriptionStyle) style;
			// The part after the first "-" selects the type, for example
			// "Association-Connectors.lineStyle" gives "Connectors.lineStyle". A key without "-"
			// throws. Line style holds an integer index, and every other description holds a
			// boolean where anything but "true" reads as false.
			String[] keyParts = metaId.split("-");
			String preferenceName = keyParts[1];
			if (preferenceName.equals("Connectors.lineStyle")) {
				store.setValue(metaId, Integer.valueOf(descriptionStyle
						.getDescription()).intValue());
			}else {
				store.setValue(metaId, Boolean.valueOf(descriptionStyle
						.getDescription()).booleanValue());
			}
		}
	}
	
	
	
	
	// exports the skin settings; false when the file cannot be written
	public boolean exportSkin(String outputPath) {
		
		// This must run first, because processFields appends into lookList.
		initExport();

		// returns an array of EClass sorted by name
		Object[] elements = elementStorage.getObjects();
	
		processFields(elements);
		
		return exportWork(outputPath);
	}

	/**
	 * Take a collection of root nodes and process each current element then recurse on its subclasses
	 * 
	 * @param elements
	 */
	private void processFields(Object[] elements) {
		// Each type is written, then its recorded subtypes recursively. A type reached from two
		// roots is written twice, and on import the later look wins.
		for (Object object : elements) {
			EClass elementType = (EClass) object;

			processField(elementType);
			ElementStorage.TypeEntry entry = elementStorage.getChildren(elementType);
			if (entry != null) {
				processFields(entry.getSubTypes().toArray());				
			}
		}
	}

	/**
	 * For the given element type, it exports the corresponding preferences as looks of the skin.
	 * 
	 * @param elementType
	 */
	private void processField(EClass elementType) {
		String field = null;
		String prefix = getPrefix(elementType);
		// Connectors get only their four keys and return early. Activities get their four keys
		// plus the six general ones.
		if (UMLPackage.eINSTANCE.getConnector().isSuperTypeOf(elementType)) {
			for (int i = 0; i < connectorFolder.length; i++) {
				field = prefix + connectorFolder[i];
				//for font 
				if(i == 0){
					exportFont(field);
                //for change color	
				}else if(i == 1 || i == 2){
					exportColor(field);
                //for change index
				}else if(i == 3){
					exportIndex(field);	
				}
			}
			return;
		} else if (UMLPackage.eINSTANCE.getActivity().isSuperTypeOf(elementType)) {
            // for Activity
			for (int i = 0; i < activityFolder.length; i++) {
				field = prefix + activityFolder[i];
				if (i < (activityFolder.length - 1)) {
					exportSelection(field);
				} else {
					exportColor(field);
				}

			}
		} 
		//now for any elementType.
		for (int i = 0; i < elementFolder.length; i++) {
			field = prefix + elementFolder[i];
			//for change color
			if(i > 0){
				exportColor(field);
			//for font
			}else{
				exportFont(field);
			}
		}
	}
	

	/* 
	 * export everything to the skin output.
	 */
	private boolean exportWork(String outputPath) {
		// Obtain a new resource set
		ResourceSet resSet = new ResourceSetImpl();
		// Create a resource
		URI uri = URI.createFileURI(outputPath);

		Resource.Factory.Registry reg = resSet.getResourceFactoryRegistry();
		Map extensionTofactoryMap = reg.getExtensionToFactoryMap();
		// Mapping "*" lets any chosen file name be saved as XML, whatever its extension.
		extensionTofactoryMap.put("*", new XMLResourceFactoryImpl());

		Resource resource = resSet.createResource(uri);
		resource.getContents().add(definition);
		try {
			// An IOException is printed, and the wizard reports the failure.
			resource.save(null);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	
	/**
	 * A setting (new Look) is added to the skin
	 * 
	 * @param field
	 */
	private void exportFont(String field) {
		// Like the color, index and boolean exporters, this reads the key's current value.
		FontData[] fontData = PreferenceConverter
		.getFontDataArray(store, field);

		Look fontLook = SkinFactory.eINSTANCE.createLook();
		fontLook.setTargetType(field);
		lookList.add(fontLook);
		EList styles = fontLook.getStyles();
		FontStyle fontStyle = NotationFactory.eINSTANCE.createFontStyle();
		fontStyle.setFontName(fontData[0].getName());
		fontStyle.setFontHeight(fontData[0].getHeight());
		styles.add(fontStyle);
	}
	private void exportColor(String field) {
		RGB colorData = PreferenceConverter.getColor(store, field);
		Look colorLook = SkinFactory.eINSTANCE.createLook();
		colorLook.setTargetType(field);
		lookList.add(colorLook);
		EList styles = colorLook.getStyles();
		FillStyle fillStyle = NotationFactory.eINSTANCE.createFillStyle();
		// The RGB is packed into an int, and processLook unpacks it with integerToRGB.
		fillStyle.setFillColor(FigureUtilities.RGBToInteger(colorData));
		styles.add(fillStyle);
		
	}
	private void exportIndex(String field){
		// get the index of line styler
		int index = store.getInt(field);

		DescriptionStyle ds = NotationFactory.eINSTANCE.createDescriptionStyle();
		// The index is stored as decimal text and parsed back with Integer.valueOf.
		ds.setDescription(String.valueOf(index));
		Look lineStyleLook = SkinFactory.eINSTANCE.createLook();
		lineStyleLook.setTargetType(field);
		lookList.add(lineStyleLook);
		EList styles = lineStyleLook.getStyles();
		styles.add(ds);
	}
	
	private void exportSelection(String field){
		// use for selection
		boolean value = store.getBoolean(field);
		DescriptionStyle ds = NotationFactory.eINSTANCE
				.createDescriptionStyle();
		// Stored as "true" or "false" and read back with Boolean.valueOf.
		ds.setDescription(String.valueOf(value));
		Look selectionLook = SkinFactory.eINSTANCE.createLook();
		selectionLook.setTargetType(field);
		lookList.add(selectionLook);
		EList styles = selectionLook.getStyles();
		styles.add(ds);
	}
	

	// start work of import
	private Resource importWork(String inputPath) {
		
		ResourceSet resourceSet = new ResourceSetImpl();
		HashMap options = new HashMap();
		options.put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);

		URI uri = URI.createFileURI(inputPath);
		// Register XML resource factory

		Resource.Factory.Registry reg = resourceSet.getResourceFactoryRegistry();
		Map map = reg.getExtensionToFactoryMap();
		map.put("*", new XMLResourceFactoryImpl());

		// Register the skin package
		EPackage.Registry packageRegistry = resourceSet.getPackageRegistry();
		// Maps the skin namespace to SkinPackage, so loaded elements become Definition and Look
		// instances, which importSkin filters by type.
		packageRegistry.put("http://www.obvelin.org/skin/1.0.0/",
				SkinPackage.eINSTANCE);

		Resource resource = resourceSet.createResource(uri);
		try {

			resource.load(options);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return resource;
	}
	
	private String getPrefix(EClass type) {
		// A null type gives an unprefixed key, and Class gives "Class-".
		return type == null ? "" : type.getName() + "-";
	}
}
