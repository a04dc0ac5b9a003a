/*
 * Thrown by the data import handlers to abort parsing when the project template is absent.
 */
package top.leve.datamap.io;

import org.xml.sax.SAXException;

public class ProjectNotExistsException extends SAXException {
}
