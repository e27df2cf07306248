/*
 * Serializable type with no fields or methods of its own.
 */
package appcan.jerei.zgzq.client.login.model;

import java.io.Serializable;

public class ArticleData implements Serializable {
}
