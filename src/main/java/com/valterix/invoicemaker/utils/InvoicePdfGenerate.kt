/*
 * Builds the sections of an invoice-list PDF with iText: a coloured header with the business logo
 * and contact lines, a title block with the current date and time, a column header row, one row
 * per invoice, and a grand-total row. Each method lays out a PdfPTable as wide as an A4 page and
 * adds it to the caller's open Document, so the sections appear in the order the caller invokes
 * the methods. The column widths in initTableHeader and initItemsTable match, so the header labels
 * sit over the invoice columns. All methods share the companion's Font objects and recolour them
 * with setColor, so a font keeps its last colour from one call to the next unless it is set again.
 */
package com.valterix.invoicemaker.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.valterix.invoicemaker.db.DatabaseAccess
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.Clients
import com.valterix.invoicemaker.model.Invoice
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable

import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Has no instance state. Every member is in the companion object and is called on the class
 * itself.
 */
class InvoicePdfGenerate {

    /**
     * The fonts are created when the companion is first used, so if a font file can't be loaded,
     * that first use fails. The Font objects are shared and mutable: a setColor call in one method
     * changes the colour for every later caller.
     */
    companion object {
        /**
         * IDENTITY_H with EMBEDDED embeds the font's glyphs in the PDF and encodes text as Unicode
         * glyph ids, so the output does not depend on fonts installed on the viewer.
         */
        var fontextrabold: BaseFont = BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontExtraBold = Font(fontextrabold, 20f)

        /**
         * This loads the same bold file as fontextrabold; only the Font size built from it differs
         * (14 here, 20 there).
         */
        var fontmediumbold: BaseFont = BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontMediumBold = Font(fontmediumbold, 14f)

        var fontbold: BaseFont = BaseFont.createFont("assets/fonts/app_font_semi_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontBold = Font(fontbold, 12f)

        var fontnormal = BaseFont.createFont("assets/fonts/app_font_regular.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontRegular = Font(fontnormal, 12f)

        /**
         * This is a separate font for Arabic script, because the Latin app fonts may lack those
         * glyphs.
         */
        var fontnormalarabic: BaseFont = BaseFont.createFont("assets/fonts/arabic.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        var appFontNormalArabic = Font(fontnormalarabic, 12f)

        /**
         * Writes a three-column band with the logo, the business name and first address line, and
         * the phone, email and website, all in white on basecolor. It sets appFontBold and
         * appFontRegular to white and leaves them that way, so later sections must set their own
         * text colour.
         */
        @Throws(DocumentException::class, IOException::class)
        fun initInvoiceHeader(
            doc: Document,
            businesslist: ArrayList<Business>,
            basecolor : BaseColor
        ) {

            val stream = ByteArrayOutputStream()
            // Only the first business is used, and an empty list throws. decodeFile returns null
            // when the logo path can't be decoded, and the logo cell is then left empty.
            val bitmap = BitmapFactory.decodeFile(businesslist[0].logo)
            // The logo is scaled to exactly 80×80 pixels whatever its shape, so a 160×80 logo is
            // squeezed to half its width.
            val newbitmap = bitmap?.let { Bitmap.createScaledBitmap(it, 80, 80, true) }
            // PNG is lossless, so the quality value of 100 has no effect. The stream receives
            // bytes only when a bitmap was decoded.
            newbitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // iText reads the PNG bytes into its own Image, so the Android bitmap is needed only
            // up to this point.
            val file = if (newbitmap != null) Image.getInstance(stream.toByteArray()) else null

            val table = PdfPTable(3)
            // The widths are relative. They add up to 2.5 units, so on A4's 595-point width the
            // logo column gets 0.5/2.5 × 595 = 119 points and each text column gets 238.
            val columnWidth = floatArrayOf(0.5f, 1f, 1f)
            table.setWidths(columnWidth)
            table.isLockedWidth = true
            // The total width is the whole A4 page width, not the space between the document
            // margins.
            table.totalWidth = PageSize.A4.width

            // Passing the Image to PdfPCell makes the cell size itself to the 80-point image plus
            // padding, instead of stretching the image to fill the column.
            val cellimg = if (file != null) PdfPCell(Image.getInstance(file)) else PdfPCell(Phrase(""))
            cellimg.border =  Rectangle.NO_BORDER
            cellimg.paddingTop = 20f
            cellimg.paddingBottom = 20f
            cellimg.paddingRight = 20f
            cellimg.paddingLeft = 20f
            cellimg.horizontalAlignment = Element.ALIGN_LEFT
            // This replaces the ALIGN_LEFT set just above, so the logo is centred.
            cellimg.setHorizontalAlignment(Element.ALIGN_CENTER)
            cellimg.setVerticalAlignment(Element.ALIGN_MIDDLE)
            cellimg.backgroundColor = basecolor
            table.addCell(cellimg)

            val tableinfo = PdfPTable(1)
            appFontBold.setColor(BaseColor.WHITE)
            // Only the first entry of businesslist supplies the text, the same as for the logo.
            val cellnameinfo = PdfPCell(Paragraph(businesslist[0].name, appFontBold))
            cellnameinfo.border = Rectangle.NO_BORDER
            cellnameinfo.horizontalAlignment = Element.ALIGN_LEFT
            tableinfo.addCell(cellnameinfo)
            appFontRegular.setColor(BaseColor.WHITE)
            val celladress = PdfPCell(Phrase(businesslist[0].address1, appFontRegular))
            celladress.border = Rectangle.NO_BORDER
            celladress.horizontalAlignment = Element.ALIGN_LEFT
            tableinfo.addCell(celladress)
            // The inner one-column table is wrapped in a cell so the name and address stack as two
            // lines in the middle column and share one background.
            val celldetails = PdfPCell(tableinfo)
            celldetails.border = Rectangle.NO_BORDER
            celldetails.horizontalAlignment = Element.ALIGN_RIGHT
            celldetails.verticalAlignment = Element.ALIGN_MIDDLE
            celldetails.backgroundColor = basecolor
            table.addCell(celldetails)

            val table2 = PdfPTable(1)
            appFontBold.setColor(BaseColor.WHITE)
            // The field values are appended directly after the "Phone :", "Email :" and "Website
            // :" labels, with no space between label and value.
            val cellphone = PdfPCell(Paragraph("Phone :" + businesslist[0].phone, appFontBold))
            cellphone.border = Rectangle.NO_BORDER
            cellphone.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellphone)
            appFontRegular.setColor(BaseColor.WHITE)
            val cellemail = PdfPCell(Paragraph("Email :" + businesslist[0].email, appFontRegular))
            cellemail.border = Rectangle.NO_BORDER
            cellemail.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellemail)
            appFontRegular.setColor(BaseColor.WHITE)
            val cellwebsite = PdfPCell(Paragraph("Website :" + businesslist[0].website, appFontRegular))
            cellwebsite.border = Rectangle.NO_BORDER
            cellwebsite.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellwebsite)
            // This inner table holds three stacked lines (phone, email, website) in the right-hand
            // column, with the same basecolor background as the other header cells.
            val celladdressinfo = PdfPCell(table2)
            celladdressinfo.border = Rectangle.NO_BORDER
            celladdressinfo.horizontalAlignment = Element.ALIGN_RIGHT
            celladdressinfo.verticalAlignment = Element.ALIGN_MIDDLE
            celladdressinfo.backgroundColor = basecolor
            table.addCell(celladdressinfo)

            doc.add(table)
        }

        /**
         * Writes a two-column block. The left side shows a fixed system title with the caller's
         * type text under it, and the right side shows the current date and time. It sets
         * appFontRegular and appFontBold back to black, and later sections rely on that.
         */
        @Throws(DocumentException::class)
        fun initInvoiceClientDetails(doc: Document, type:String,basecolor :BaseColor ) {
            val table = PdfPTable(2)
            // The widths add up to 1.6 units, so the left block gets 1/1.6 × 595 ≈ 372 points and
            // the date block about 223.
            val columnWidth = floatArrayOf(1f, 0.6f)
            table.setWidths(columnWidth)
            table.isLockedWidth = true
            table.totalWidth = PageSize.A4.width

            val table2 = PdfPTable(1)
            appFontRegular.setColor(BaseColor.BLACK)
            val cellphone = PdfPCell(Paragraph("Invoice Management System", appFontRegular))
            cellphone.border = Rectangle.NO_BORDER
            cellphone.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellphone)
            appFontRegular.setColor(BaseColor.BLACK)
            val cellemail = PdfPCell(Phrase(type, appFontRegular))
            cellemail.border = Rectangle.NO_BORDER
            cellemail.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellemail)
            val celladdressinfo = PdfPCell(table2)
            celladdressinfo.border = Rectangle.NO_BORDER
            celladdressinfo.paddingLeft = 15f
            celladdressinfo.horizontalAlignment = Element.ALIGN_LEFT
            celladdressinfo.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(celladdressinfo)


            // One Date instance feeds both formatters, so the printed date and time come from the
            // same moment. They use the device's default time zone.
            val todaydata = Date()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val currentdate = simpleDateFormat.format(todaydata)

            val simpleDateFormat2 = SimpleDateFormat("HH:mm:ss")
            val currenttime = simpleDateFormat2.format(todaydata)

            val table3 = PdfPTable(1)
            appFontBold.setColor(BaseColor.BLACK)
            // The date and time are joined with a single space after the "Date  :" label.
            val cellphone2 = PdfPCell(Paragraph("Date  : " + currentdate +" "+currenttime, appFontBold))
            cellphone2.border = Rectangle.NO_BORDER
            cellphone2.horizontalAlignment = Element.ALIGN_LEFT
            cellphone2.paddingTop = 5f
            cellphone2.paddingBottom = 5f
            table3.addCell(cellphone2)
            val celladdressinfo2 = PdfPCell(table3)
            celladdressinfo2.border = Rectangle.NO_BORDER
            // The extra left padding moves the date in from the edge of its column.
            celladdressinfo2.paddingLeft = 20f
            celladdressinfo2.horizontalAlignment = Element.ALIGN_RIGHT
            celladdressinfo2.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(celladdressinfo2)

            doc.add(table)


        }

        /**
         * Writes the column header row that matches initItemsTable: serial number, invoice number,
         * date, client and amount, in white bold text on basecolor. The rcolor parameter does not
         * affect this row.
         */
        @Throws(DocumentException::class)
        fun initTableHeader(doc: Document,basecolor : BaseColor, rcolor :  BaseColor) {
            // The empty paragraph adds a blank line between the title block and this header.
            doc.add(Paragraph("\n"))
            val table = PdfPTable(5)
            table.isLockedWidth = true
            table.totalWidth = PageSize.A4.width
            // These widths must stay identical to initItemsTable's. They add up to 2.0 units,
            // which on 595 points gives 59.5, 148.75, 119, 148.75 and 119 points.
            val columnWidth = floatArrayOf(0.2f, 0.5f, 0.4f, 0.5f, 0.4f)
            table.setWidths(columnWidth)

            appFontBold.setColor(BaseColor.WHITE)
            val cellitem = PdfPCell(Phrase(" S-No#", appFontBold))
            cellitem.border = Rectangle.NO_BORDER
            cellitem.horizontalAlignment = Element.ALIGN_LEFT
            cellitem.paddingTop = 8f
            cellitem.paddingLeft = 5f
            cellitem.backgroundColor = basecolor
            cellitem.paddingBottom = 8f
            cellitem.horizontalAlignment = Element.ALIGN_LEFT
            // The per-side widths below override this mask. Top and bottom are 0 and left is 2, so
            // each cell shows only a 2-point white divider on its left edge.
            cellitem.border = Rectangle.TOP or Rectangle.BOTTOM
            cellitem.borderColor = BaseColor(255,255,255)
            cellitem.borderWidthBottom = 0F;
            cellitem.borderWidthTop = 0F;
            cellitem.borderWidthRight = 0F;
            cellitem.borderWidthLeft = 2F;
            table.addCell(cellitem)

            appFontBold.setColor(BaseColor.WHITE)
            val cellid = PdfPCell(Phrase("Inv.No", appFontBold))
            cellid.border = Rectangle.NO_BORDER
            cellid.horizontalAlignment = Element.ALIGN_CENTER
            cellid.horizontalAlignment = Element.ALIGN_CENTER
            cellid.backgroundColor = basecolor
            cellid.paddingTop = 8f
            cellid.paddingBottom = 8f
            cellid.border = Rectangle.TOP or Rectangle.BOTTOM
            cellid.borderColor = BaseColor(255,255,255)
            cellid.borderWidthBottom = 0F;
            cellid.borderWidthTop = 0F;
            cellid.borderWidthRight = 0F;
            cellid.borderWidthLeft = 2F;
            table.addCell(cellid)

            appFontBold.setColor(BaseColor.WHITE)
            val byd = PdfPCell(Phrase("Date", appFontBold))
            byd.border = Rectangle.NO_BORDER
            byd.horizontalAlignment = Element.ALIGN_CENTER
            byd.horizontalAlignment = Element.ALIGN_CENTER
            byd.backgroundColor = basecolor
            byd.paddingTop = 8f
            byd.paddingBottom = 8f
            byd.border = Rectangle.TOP or Rectangle.BOTTOM
            byd.borderColor = BaseColor(255,255,255)
            byd.borderWidthBottom = 0F;
            byd.borderWidthTop = 0F;
            byd.borderWidthRight = 0F;
            byd.borderWidthLeft = 2F;
            table.addCell(byd)

            appFontBold.setColor(BaseColor.WHITE)
            val typed = PdfPCell(Phrase("Client", appFontBold))
            typed.border = Rectangle.NO_BORDER
            typed.horizontalAlignment = Element.ALIGN_CENTER
            typed.horizontalAlignment = Element.ALIGN_CENTER
            typed.backgroundColor = basecolor
            typed.paddingTop = 8f
            typed.paddingBottom = 8f
            typed.border = Rectangle.TOP or Rectangle.BOTTOM
            typed.borderColor = BaseColor(255,255,255)
            typed.borderWidthBottom = 0F;
            typed.borderWidthTop = 0F;
            typed.borderWidthRight = 0F;
            typed.borderWidthLeft = 2F;
            table.addCell(typed)

            appFontBold.setColor(BaseColor.WHITE)
            val discountd = PdfPCell(Phrase("Tax Amount", appFontBold))
            discountd.horizontalAlignment = Element.ALIGN_CENTER
            discountd.horizontalAlignment = Element.ALIGN_CENTER
            discountd.border = Rectangle.NO_BORDER
            discountd.backgroundColor = basecolor
            discountd.paddingTop = 8f
            discountd.paddingBottom = 8f
            discountd.border = Rectangle.TOP or Rectangle.BOTTOM
            discountd.borderColor   = BaseColor(255,255,255)
            discountd.borderWidthBottom = 0F;
            discountd.borderWidthTop = 0F;
            // The last column also gets a right-hand line, which closes the row off after the
            // dividers between columns.
            discountd.borderWidthRight = 2F;
            discountd.borderWidthLeft = 2F;
            table.addCell(discountd)

            doc.add(table);

        }

        /**
         * Writes one striped row per invoice with its serial number, invoice id, created date,
         * client name and phone, and currency plus total. It does not set a colour on
         * appFontRegular, so the text takes whatever colour was set on it last. Each invoice's
         * client must exist in the database; otherwise the lookup below throws.
         */
        @Throws(DocumentException::class)
        fun initItemsTable(context: Context,doc: Document, invoiceinfomodel: ArrayList<Invoice>, basecolor : BaseColor , rcolor :  BaseColor) {
            val table = PdfPTable(5)
            table.isLockedWidth = true
            table.totalWidth = PageSize.A4.width
            val columnWidth = floatArrayOf(0.2f, 0.5f, 0.4f, 0.5f, 0.4f)
            table.setWidths(columnWidth)
            // count starts at 1 and is used both as the printed serial number and to choose the
            // stripe colour.
            var count = 1

            // Each invoice is written as its own one-row table
            for (item in invoiceinfomodel) {
                // This clears the previous invoice's row so that each doc.add below writes only
                // the five cells added in this pass. With five columns, those five cells fill
                // exactly one row.
                table.deleteBodyRows()
                // The leading space puts a gap before the number, so row 3 prints as " 3".
                val cellitem = PdfPCell(Phrase(" " + count, appFontRegular))
                cellitem.border = Rectangle.NO_BORDER
                cellitem.paddingTop = 10f
                cellitem.paddingBottom = 5f
                cellitem.paddingLeft = 5f
                cellitem.border = Rectangle.TOP or Rectangle.BOTTOM
                cellitem.borderColor   = BaseColor(255,255,255)
                cellitem.borderWidthBottom = 0F;
                cellitem.borderWidthTop = 0F;
                cellitem.borderWidthRight = 0F;
                cellitem.borderWidthLeft = 2F;
                cellitem.setVerticalAlignment(Element.ALIGN_MIDDLE)
                cellitem.verticalAlignment = Element.ALIGN_MIDDLE;
                cellitem.horizontalAlignment = Element.ALIGN_LEFT
                // Odd rows use rcolor and even rows are white, so rows 1, 3, 5… are tinted. Every
                // cell in the row repeats this test so the whole row shares one colour.
                if (count % 2 == 0) {
                    cellitem.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellitem.backgroundColor = rcolor
                }
                table.addCell(cellitem)

                // The invoice id sits inside a nested one-cell table so it gets its own left
                // padding. The outer cell carries the stripe colour.
                val cellid2 = PdfPTable(1)
                val cellid3 = PdfPCell(Phrase(item.invoiceid, appFontRegular))
                cellid3.paddingLeft = 5f
                cellid3.border = Rectangle.NO_BORDER
                cellid2.addCell(cellid3)
                val cellid4 = PdfPCell(cellid2)
                if (count % 2 == 0) {
                    cellid4.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellid4.backgroundColor = rcolor
                }
                cellid4.border = Rectangle.NO_BORDER
                cellid4.verticalAlignment = Element.ALIGN_MIDDLE
                cellid4.horizontalAlignment = Element.ALIGN_RIGHT
                // This replaces the ALIGN_RIGHT on the line above, so the id block is
                // left-aligned.
                cellid4.horizontalAlignment = Element.ALIGN_LEFT
                table.addCell(cellid4)

                val cellid5 = PdfPCell(Phrase(item.createddate, appFontRegular))
                cellid5.border = Rectangle.NO_BORDER
                if (count % 2 == 0) {
                    cellid5.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellid5.backgroundColor = rcolor
                }
                cellid5.paddingTop = 10f
                cellid5.verticalAlignment = Element.ALIGN_MIDDLE
                cellid5.setVerticalAlignment(Element.ALIGN_MIDDLE)
                cellid5.horizontalAlignment = Element.ALIGN_CENTER
                table.addCell(cellid5)

                // The database is opened and closed once for every invoice, so a list of n
                // invoices makes n separate client lookups.
                val dbInoivce = DatabaseAccess.getInstance(context)
                dbInoivce!!.open()
                // The !! throws if the lookup returns null, and client[0] on the next line throws
                // if it returns an empty list.
                val client: ArrayList<Clients> = dbInoivce.getSelectedClient(item.clientid)!!
                dbInoivce.close()

                // The newline puts the client's phone on a second line inside the same cell, which
                // makes that row taller than a one-line row.
                val cellcutomer = PdfPCell(Phrase(client[0].name + "\n" + client[0].phone, appFontRegular))
                cellcutomer.border = Rectangle.NO_BORDER
                if (count % 2 == 0) {
                    cellcutomer.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellcutomer.backgroundColor = rcolor
                }
                cellcutomer.paddingTop = 0f
                cellcutomer.paddingLeft = 5f
                cellcutomer.setVerticalAlignment(Element.ALIGN_MIDDLE)
                cellcutomer.verticalAlignment = Element.ALIGN_MIDDLE
                cellcutomer.horizontalAlignment = Element.ALIGN_LEFT
                table.addCell(cellcutomer)

                // The currency code and total are printed with one space between them, for example
                // a code "USD" and total "12.50" print as "USD 12.50".
                val cellprice = PdfPCell(Phrase(item.currencycode + " " + item.total, appFontRegular))
                cellprice.border = Rectangle.NO_BORDER
                if (count % 2 == 0) {
                    cellprice.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellprice.backgroundColor = rcolor
                }
                cellprice.paddingTop = 5f
                cellprice.paddingBottom = 5f
                cellprice.verticalAlignment = Element.ALIGN_MIDDLE
                cellprice.setVerticalAlignment(Element.ALIGN_MIDDLE)
                cellprice.horizontalAlignment = Element.ALIGN_CENTER
                table.addCell(cellprice)

                // count goes up only after the row is written, so the next row gets the next
                // serial number and the other stripe colour.
                doc.add(table)
                count += 1
            }

        }

        /**
         * Writes the closing row: an empty spacer block on the left, the "Total Amount" label in
         * the middle, and the summed totals of every invoice in the list on the right, all in
         * black.
         */
        @Throws(DocumentException::class)
        fun initInvoicetotal(doc: Document, invoiceinfomodel: ArrayList<Invoice>, basecolor: BaseColor, rcolor: BaseColor ) {
            val table = PdfPTable(3)
            // The widths add up to 1.8 units, giving about 331, 165 and 99 points. The sum
            // therefore sits in a narrow right-hand column.
            val columnWidth = floatArrayOf(1f, 0.5f, 0.3f)
            table.setWidths(columnWidth)
            table.isLockedWidth = true
            table.totalWidth = PageSize.A4.width

            // The six cells below hold empty text. Their alternating top padding of 10 and 5
            // points, plus each font's line height, only reserves vertical space on the left.
            val table2 = PdfPTable(1)
            appFontMediumBold.setColor(BaseColor.BLACK)
            val cellname = PdfPCell(Paragraph("", appFontMediumBold))
            cellname.border = Rectangle.NO_BORDER
            cellname.paddingTop = 10f
            cellname.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellname)
            appFontRegular.setColor(BaseColor.BLACK)
            val celleamil = PdfPCell(Phrase("", appFontRegular))
            celleamil.border = Rectangle.NO_BORDER
            celleamil.paddingTop = 5f
            celleamil.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(celleamil)
            appFontMediumBold.setColor(BaseColor.BLACK)
            val cellnumber = PdfPCell(Phrase("", appFontMediumBold))
            cellnumber.border = Rectangle.NO_BORDER
            cellnumber.paddingTop = 10f
            cellnumber.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellnumber)
            appFontRegular.setColor(BaseColor.BLACK)
            val cellcountry = PdfPCell(Phrase("", appFontRegular))
            cellcountry.border = Rectangle.NO_BORDER
            cellcountry.paddingTop = 5f
            cellcountry.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellcountry)
            appFontMediumBold.setColor(BaseColor.BLACK)
            val cellpostal = PdfPCell(Phrase("", appFontMediumBold))
            cellpostal.border = Rectangle.NO_BORDER
            cellpostal.paddingTop = 10f
            cellpostal.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellpostal)
            appFontRegular.setColor(BaseColor.BLACK)
            val cellstate = PdfPCell(Phrase("", appFontRegular))
            cellstate.border = Rectangle.NO_BORDER
            cellstate.paddingTop = 5f
            cellstate.horizontalAlignment = Element.ALIGN_LEFT
            table2.addCell(cellstate)
            val celladress = PdfPCell(table2)
            celladress.border = Rectangle.NO_BORDER
            celladress.paddingLeft = 15f
            celladress.horizontalAlignment = Element.ALIGN_LEFT
            celladress.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(celladress)


            val table3 = PdfPTable(1)
            appFontBold.setColor(BaseColor.BLACK)
            val cellTFamount = PdfPCell(Phrase("Total Amount", appFontBold))
            cellTFamount.border = Rectangle.NO_BORDER
            cellTFamount.horizontalAlignment = Element.ALIGN_LEFT
            cellTFamount.paddingTop = 10f
            cellTFamount.paddingLeft = 10f
            cellTFamount.paddingBottom = 10f
            table3.addCell(cellTFamount)
            val celltotal = PdfPCell(table3)
            celltotal.border = Rectangle.NO_BORDER
            celltotal.horizontalAlignment = Element.ALIGN_LEFT
            celltotal.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(celltotal)

            val table4 = PdfPTable(1)
            // The running sum starts at BigDecimal zero and gains one term per invoice, so an
            // empty list leaves it at zero.
            var total = BigDecimal.ZERO
            for (totalitem in invoiceinfomodel){
                // Each total goes through Double, and Kotlin's toBigDecimal builds from the
                // Double's string form. Totals "10.00" and "5" give 10.0 + 5.0 = 15.0, which
                // prints as "15.0". toPlainString keeps large sums out of exponent form, so 1.0E7
                // prints as "10000000".
                total += totalitem.total.toDouble().toBigDecimal()
            }
            appFontBold.setColor(BaseColor.BLACK)
            // The currency code comes from the first invoice only and is applied to the whole sum.
            // An empty list throws here after the loop has produced zero.
            val celldiscoutamount = PdfPCell(Phrase(invoiceinfomodel[0].currencycode + " " + total.toPlainString(), appFontBold))
            celldiscoutamount.border = Rectangle.NO_BORDER
            celldiscoutamount.paddingTop = 10f
            celldiscoutamount.paddingBottom = 10f
            celldiscoutamount.horizontalAlignment = Element.ALIGN_CENTER
            table4.addCell(celldiscoutamount)
            val cellfinaltotal = PdfPCell(table4)
            cellfinaltotal.border = Rectangle.NO_BORDER
            cellfinaltotal.paddingRight = 5f
            cellfinaltotal.horizontalAlignment = Element.ALIGN_LEFT
            cellfinaltotal.verticalAlignment = Element.ALIGN_MIDDLE
            table.addCell(cellfinaltotal)
            // The row is added after every total has been summed, so it always follows all the
            // rows that initItemsTable wrote for the same list.
            doc.add(table)

        }

    }

}
