package org.obvelin.uml.diagram.usecase.part;

import org.eclipse.osgi.util.NLS;

/**
 * @generated
 */
public class Messages extends NLS {

	/**
	 * @generated
	 */
	private Messages() {
	}

	/**
	 * @generated
	 */
	static {
		NLS.initializeMessages("messages", Messages.class); //$NON-NLS-1$
	}

	/**
	 * @generated
	 */
	public static String Uml1Group_title;

	/**
	 * @generated
	 */
	public static String Links2Group_title;

	/**
	 * @generated
	 */
	public static String Actor1CreationTool_title;

	/**
	 * @generated
	 */
	public static String Actor1CreationTool_desc;

	/**
	 * @generated
	 */
	public static String UseCase2CreationTool_title;

	/**
	 * @generated
	 */
	public static String UseCase2CreationTool_desc;

	/**
	 * @generated
	 */
	public static String System3CreationTool_title;

	/**
	 * @generated
	 */
	public static String System3CreationTool_desc;

	/**
	 * @generated
	 */
	public static String Association1CreationTool_title;

	/**
	 * @generated
	 */
	public static String Association1CreationTool_desc;

	/**
	 * @generated
	 */
	public static String Generalization2CreationTool_title;

	/**
	 * @generated
	 */
	public static String Generalization2CreationTool_desc;

	/**
	 * @generated
	 */
	public static String Include3CreationTool_title;

	/**
	 * @generated
	 */
	public static String Include3CreationTool_desc;

	/**
	 * @generated
	 */
	public static String Extend4CreationTool_title;

	/**
	 * @generated
	 */
	public static String Extend4CreationTool_desc;

	/**
	 * @generated
	 */
	public static String EvaluateOCLLinkConstraintError;

	/**
	 * @generated
	 */
	public static String CommandName_OpenDiagram;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Package_79_links;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Actor_1001_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Actor_1001_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_UseCase_1002_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_UseCase_1002_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Actor_2001_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Actor_2001_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_UseCase_2002_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_UseCase_2002_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Extend_3001_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Extend_3001_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Generalization_3002_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Generalization_3002_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Include_3003_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Include_3003_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Association_3004_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_Association_3004_source;
}
