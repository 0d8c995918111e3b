/*
 * Holds one template entry: its selection flag, number, name and image resource id.
 */
package com.valterix.invoicemaker.template.model

public class TemplateModel( var select:Boolean,  var templateno:Int, var templatename:String,  var image:Int) {
}
