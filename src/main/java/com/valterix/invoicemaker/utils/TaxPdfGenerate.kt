/*
 * Builds the sections of a tax report PDF with iText, each method adding one or more tables at a
 * fixed A4 width straight to a Document passed in by the caller. The sections are a coloured
 * business band, a title and generation-time row, a five-column header, one row per tax entry, and
 * a total row. The companion holds shared BaseFont and Font objects, and the methods change a
 * Font's color in place before using it. A color set in one call therefore persists into the next,
 * and initItemsTable uses whatever color appFontRegular was last given. The column header and the
 * item rows are separate tables that line up only because they use the same five relative widths.
 */
package com.valterix.invoicemaker.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.ItemTax
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Has no instance state. All work is in the companion, so the methods are called on the class
 * itself.
 */
class TaxPdfGenerate {
     companion object {
         /**
          * Each font is created when the companion is first used, embedding the font file with
          * Identity-H encoding, so any Unicode glyph the file contains can be written. A font file
          * that can't be loaded makes that first use throw.
          */
         var fontextrabold: BaseFont = BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
         var appFontExtraBold: Font = Font(fontextrabold, 20f)
         /**
          * Same file as fontextrabold, loaded a second time to back the 14-point size.
          */
         var fontmediumbold: BaseFont = BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
         var appFontMediumBold: Font = Font(fontmediumbold, 14f)
         var fontbold: BaseFont = BaseFont.createFont("assets/fonts/app_font_semi_bold.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
         var appFontBold: Font = Font(fontbold, 12f)
         var fontnormal: BaseFont? = BaseFont.createFont("assets/fonts/app_font_regular.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
         var appFontRegular: Font = Font(fontnormal, 12f)
         var fontnormalarabic: BaseFont = BaseFont.createFont("assets/fonts/arabic.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
         var appFontNormalArabic: Font = Font(fontnormalarabic, 12f)

        /**
         * Adds a one-row, three-column band in basecolor: the logo, then the business name and
         * first address line, then phone, email and website, all in white. Only businesslist[0] is
         * read, so an empty list throws IndexOutOfBoundsException before anything is added.
         */
        fun initInvoiceHeader(doc: Document, businesslist: ArrayList<Business>, basecolor: BaseColor) {
            val stream = ByteArrayOutputStream()
            // decodeFile returns null when the file is missing or can't be decoded, and the
            // logo cell is then left empty.
            val bitmap = BitmapFactory.decodeFile(businesslist[0].logo)
            // The bitmap is scaled to a fixed 80 by 80 with filtering, whatever the logo's aspect
            // ratio, then written losslessly as PNG into stream. The quality argument of 100 has
            // no effect for PNG.
            val image = bitmap?.let { Bitmap.createScaledBitmap(it, 80, 80, true) }
            image?.compress(Bitmap.CompressFormat.PNG, 100, stream)

            // iText reads the PNG bytes back into its own Image. With no bitmap, stream is left
            // empty and is never read.
            val myImg = if (image != null) Image.getInstance(stream.toByteArray()) else null

            val initInvoiceTable = PdfPTable(3)
            // These are relative widths over the 595-point A4 width: 0.5 + 1 + 1 = 2.5, so the
            // logo column gets 119 points and each text column gets 238.
            initInvoiceTable.setWidths(floatArrayOf(0.5f, 1f, 1f))
            initInvoiceTable.isLockedWidth = true
            // With isLockedWidth set, totalWidth is an absolute size, so the table spans the full
            // A4 width rather than a percentage of the space between margins.
            initInvoiceTable.totalWidth = PageSize.A4.width
            //logoCell
            val bitmapCell = if (myImg != null) PdfPCell(Image.getInstance(myImg)) else PdfPCell()
            // With no logo the cell is empty but still keeps its padding and basecolor background,
            // so the three-column band stays whole.
            bitmapCell.border = Rectangle.NO_BORDER
            bitmapCell.paddingTop = 20f
            bitmapCell.paddingBottom = 20f
            bitmapCell.paddingRight = 20f
            bitmapCell.paddingLeft = 20f
            bitmapCell.horizontalAlignment = Element.ALIGN_LEFT
            bitmapCell.horizontalAlignment = Element.ALIGN_CENTER
            bitmapCell.verticalAlignment = Element.ALIGN_MIDDLE
            // Each of the three outer cells sets basecolor itself, and the inner cells have none,
            // so the band colour comes only from these outer cells.
            bitmapCell.backgroundColor = basecolor
            initInvoiceTable.addCell(bitmapCell)


            //companyCell
            val companyTable = PdfPTable(1)
            //name
            appFontBold.color = BaseColor.WHITE
            // appFontBold was set to white just above and stays white after this method returns,
            // until another method changes it.
            var cellcell = PdfPCell(Paragraph(businesslist[0].name, appFontBold))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            companyTable.addCell(cellcell)
            //address
            appFontRegular.color = BaseColor.WHITE
            cellcell = PdfPCell(Phrase(businesslist[0].address1, appFontRegular))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            companyTable.addCell(cellcell)

            // The nested one-column table stacks name and address as lines inside one outer cell,
            // which carries the band colour for the whole column.
            cellcell = PdfPCell(companyTable)
            cellcell.border = Rectangle.NO_BORDER
            cellcell.backgroundColor = basecolor
            cellcell.horizontalAlignment = Element.ALIGN_RIGHT
            cellcell.verticalAlignment = Element.ALIGN_MIDDLE
            initInvoiceTable.addCell(cellcell)

            //userCell
            val userTable = PdfPTable(1)
            //phone
            appFontBold.color = BaseColor.WHITE
            cellcell = PdfPCell(Paragraph("Phone :"+businesslist[0].phone, appFontBold))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            userTable.addCell(cellcell)
            //email
            appFontRegular.color = BaseColor.WHITE
            cellcell = PdfPCell(Paragraph("Email :"+businesslist[0].email, appFontRegular))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            userTable.addCell(cellcell)

            appFontRegular.color = BaseColor.WHITE
            cellcell = PdfPCell(Paragraph("Website :"+businesslist[0].website, appFontRegular))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            userTable.addCell(cellcell)

            // Wrapped the same way as the company column, and centred vertically in the band.
            cellcell = PdfPCell(userTable)
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_RIGHT
            cellcell.verticalAlignment = Element.ALIGN_MIDDLE
            cellcell.backgroundColor = basecolor
            initInvoiceTable.addCell(cellcell)

            doc.add(initInvoiceTable)

        }
        /**
         * Adds a two-column row below the header. The left block has the fixed report title above
         * the caller's type text, and the right block has the date and time of generation. Both
         * regular and bold fonts are set back to black here, and later sections that don't set a
         * color keep that black.
         */
        fun initInvoiceClientDetails(doc: Document, type: String, basecolor: BaseColor){
            val initInvoicetitleTable = PdfPTable(2)
            // 1 : 0.6 of 595 points gives about 372 points for the title block and 223 for the
            // date block.
            initInvoicetitleTable.setWidths(floatArrayOf(1f, 0.6f))
            initInvoicetitleTable.isLockedWidth = true
            initInvoicetitleTable.totalWidth = PageSize.A4.width

            //titleCell
            val titleTable = PdfPTable(1)
            //title
            appFontRegular.color = BaseColor.BLACK
            var cellcell = PdfPCell(Paragraph("Tax Management Report", appFontRegular))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            titleTable.addCell(cellcell)
            //type
            appFontRegular.color = BaseColor.BLACK
            cellcell = PdfPCell(Phrase(type, appFontRegular))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            titleTable.addCell(cellcell)

            cellcell = PdfPCell(titleTable)
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingLeft = 15f
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            cellcell.verticalAlignment = Element.ALIGN_MIDDLE
            initInvoicetitleTable.addCell(cellcell)


            //invoiceCell
            //Get Current Date
            val c = Date()
            // Both patterns format the same Date instance, so the date and time come from one
            // moment. SimpleDateFormat uses the device's default time zone and locale.
            val df = SimpleDateFormat("yyyy-MM-dd")
            val formattedDate = df.format(c)
            val df1 = SimpleDateFormat("HH:mm:ss")
            val formattedTime = df1.format(c)
            val invoiceTable = PdfPTable(1)
            //Date
            appFontBold.color = BaseColor.BLACK
            // Produces "Date  : " followed by the yyyy-MM-dd date, a space and the HH:mm:ss time
            // in 24-hour form.
            cellcell = PdfPCell(Paragraph("Date  : " + formattedDate + " " + formattedTime, appFontBold))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            cellcell.paddingTop = 5f
            cellcell.paddingBottom = 5f
            invoiceTable.addCell(cellcell)

            cellcell = PdfPCell(invoiceTable)
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingLeft = 20f
            cellcell.horizontalAlignment = Element.ALIGN_RIGHT
            cellcell.verticalAlignment = Element.ALIGN_MIDDLE
            initInvoicetitleTable.addCell(cellcell)

            doc.add(initInvoicetitleTable)

        }

        /**
         * Adds the five column titles as a one-row table with white bold text on basecolor. Its
         * widths must match initItemsTable's exactly, or the header will not line up with the rows
         * beneath it.
         */
        fun initTableHeader(doc: Document, basecolor: BaseColor, rcolor: BaseColor) {
            // A paragraph holding only a newline adds one blank line between the previous section
            // and this header.
            doc.add(Paragraph("\n"))
            val initTableHeader = PdfPTable(5)
            initTableHeader.isLockedWidth = true
            initTableHeader.totalWidth = PageSize.A4.width
            // 0.2 : 0.5 : 0.4 : 0.5 : 0.4 sums to 2.0, so over 595 points the columns are 59.5,
            // 148.75, 119, 148.75 and 119 points wide.
            initTableHeader.setWidths(floatArrayOf(0.2f, 0.5f, 0.4f, 0.5f, 0.4f))

            //Row 1 Table Header
            appFontBold.color = BaseColor.WHITE
            var headercell = PdfPCell(Phrase(" S-No#", appFontBold))
            headercell.border = Rectangle.NO_BORDER
            headercell.horizontalAlignment = Element.ALIGN_LEFT
            headercell.paddingTop = 8f
            headercell.paddingLeft = 5f
            headercell.backgroundColor = basecolor
            headercell.paddingBottom = 8f
            headercell.horizontalAlignment = Element.ALIGN_LEFT

            // Setting each side's width after choosing TOP or BOTTOM lets iText switch each side
            // on or off by its width. The visible result is a 2-point white left edge that reads
            // as a gap between the coloured header cells.
            headercell.border = Rectangle.TOP or Rectangle.BOTTOM
            headercell.borderColor = BaseColor(255, 255, 255)
            headercell.borderWidthBottom  = 0f
            headercell.borderWidthTop  = 0f
            headercell.borderWidthRight  = 0f
            headercell.borderWidthLeft  = 2f
            initTableHeader.addCell(headercell)

            appFontBold.color = BaseColor.WHITE
            headercell = PdfPCell(Phrase("Inv.No", appFontBold))
            headercell.border = Rectangle.NO_BORDER
            headercell.horizontalAlignment = Element.ALIGN_CENTER
            headercell.horizontalAlignment = Element.ALIGN_CENTER
            headercell.backgroundColor = basecolor
            headercell.paddingTop = 8f
            headercell.paddingBottom = 8f
            headercell.border = Rectangle.TOP or Rectangle.BOTTOM
            headercell.borderColor = BaseColor(255, 255, 255)
            headercell.borderWidthBottom  = 0f
            headercell.borderWidthTop  = 0f
            headercell.borderWidthRight  = 0f
            headercell.borderWidthLeft  = 2f
            initTableHeader.addCell(headercell)

            appFontBold.color = BaseColor.WHITE
            headercell = PdfPCell(Phrase("Date", appFontBold))
            headercell.border = Rectangle.NO_BORDER
            headercell.horizontalAlignment = Element.ALIGN_CENTER
            headercell.horizontalAlignment = Element.ALIGN_CENTER
            headercell.backgroundColor = basecolor
            headercell.paddingTop = 8f
            headercell.paddingBottom = 8f

            headercell.border = Rectangle.TOP or Rectangle.BOTTOM
            headercell.borderColor = BaseColor(255, 255, 255)
            headercell.borderWidthBottom  = 0f
            headercell.borderWidthTop  = 0f
            headercell.borderWidthRight  = 0f
            headercell.borderWidthLeft  = 2f
            initTableHeader.addCell(headercell)

            appFontBold.color = BaseColor.WHITE
            headercell = PdfPCell(Phrase("Client", appFontBold))
            headercell.border = Rectangle.NO_BORDER
            headercell.horizontalAlignment = Element.ALIGN_CENTER
            headercell.horizontalAlignment = Element.ALIGN_CENTER
            headercell.backgroundColor = basecolor
            headercell.paddingTop = 8f
            headercell.paddingBottom = 8f

            headercell.border = Rectangle.TOP or Rectangle.BOTTOM
            headercell.borderColor = BaseColor(255, 255, 255)
            headercell.borderWidthBottom  = 0f
            headercell.borderWidthTop  = 0f
            headercell.borderWidthRight  = 0f
            headercell.borderWidthLeft  = 2f
            initTableHeader.addCell(headercell)



            appFontBold.color = BaseColor.WHITE
            headercell = PdfPCell(Phrase("Tax Amount", appFontBold))
            headercell.horizontalAlignment = Element.ALIGN_CENTER
            headercell.horizontalAlignment = Element.ALIGN_CENTER
            headercell.border = Rectangle.NO_BORDER
            headercell.backgroundColor = basecolor
            headercell.paddingTop = 8f
            headercell.paddingBottom = 8f

           headercell.border = Rectangle.TOP or Rectangle.BOTTOM
            headercell.borderColor = BaseColor(255, 255, 255)
            headercell.borderWidthBottom  = 0f
            headercell.borderWidthTop  = 0f
            // The last column also gets a 2-point right edge, so the row is closed on both sides.
            headercell.borderWidthRight  = 2f
            headercell.borderWidthLeft  = 2f
            initTableHeader.addCell(headercell)
            doc.add(initTableHeader)

        }

        /**
         * Writes one row per ItemTax, numbered from 1, with odd rows filled with rcolor and even
         * rows white. The text uses appFontRegular without setting its color, so it is black after
         * initInvoiceClientDetails and white if initInvoiceHeader was the last to set it. An empty
         * list adds nothing.
         */
        fun initItemsTable(doc: Document, invoiceinfomodel: ArrayList<ItemTax>, basecolor: BaseColor, rcolor: BaseColor) {

            // A single table object is reused for every row.
            val preinitItemsTable = PdfPTable(5)
            preinitItemsTable.isLockedWidth = true
            preinitItemsTable.totalWidth = PageSize.A4.width
            preinitItemsTable.setWidths(floatArrayOf(0.2f, 0.5f, 0.4f, 0.5f, 0.4f))

            //Row 2 Items Table
            var i = 1
            for (tax in invoiceinfomodel) {
                // Clears the previous row before building the next one. The same table is added to
                // the document once per item, so without this each add would repeat all the
                // earlier rows.
                preinitItemsTable.deleteBodyRows()

                //itemnumber
                var cellcell = PdfPCell(Phrase(" " + i, appFontRegular))
                cellcell.border = Rectangle.NO_BORDER
                cellcell.paddingTop = 10f
                cellcell.paddingBottom = 5f
                cellcell.paddingLeft = 5f
                cellcell.border = Rectangle.TOP or Rectangle.BOTTOM
                cellcell.borderColor = BaseColor(255, 255, 255)
                cellcell.borderWidthBottom  = 0f
                cellcell.borderWidthTop  = 0f
                cellcell.borderWidthRight  = 0f
                cellcell.borderWidthLeft  = 2f
                cellcell.verticalAlignment = Element.ALIGN_MIDDLE
                cellcell.verticalAlignment = Element.ALIGN_MIDDLE
                cellcell.horizontalAlignment = Element.ALIGN_LEFT
                // For three items, i runs 1, 2, 3, giving rcolor, white, rcolor. Each of the five
                // cells repeats this test, so the whole row shares one colour.
                if (i % 2 == 0) {
                    cellcell.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellcell.backgroundColor = rcolor
                }
                preinitItemsTable.addCell(cellcell)

                //itemdescription

                val descriptionTable = PdfPTable(1)
                // Serial and tax name sit on two lines in a nested table, so the inner cell keeps
                // its own left padding while the outer cell carries the row colour.
                cellcell = PdfPCell(
                    Phrase(
                        tax.invserial+"\n"+tax.tax_name,
                        appFontRegular
                    )
                )
                cellcell.paddingLeft = 5f
                cellcell.border = Rectangle.NO_BORDER
                descriptionTable.addCell(cellcell)


                cellcell = PdfPCell(descriptionTable)
                if (i % 2 == 0) {
                    cellcell.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellcell.backgroundColor = rcolor
                }
                cellcell.border = Rectangle.NO_BORDER
                cellcell.verticalAlignment = Element.ALIGN_MIDDLE
                cellcell.horizontalAlignment = Element.ALIGN_RIGHT
                cellcell.horizontalAlignment = Element.ALIGN_LEFT
                preinitItemsTable.addCell(cellcell)

                //itemdate
                cellcell = PdfPCell(Phrase(tax.date, appFontRegular))
                cellcell.border = Rectangle.NO_BORDER
                if (i % 2 == 0) {
                    cellcell.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellcell.backgroundColor = rcolor
                }
                cellcell.paddingTop = 10f
                cellcell.verticalAlignment = Element.ALIGN_MIDDLE
                cellcell.verticalAlignment = Element.ALIGN_MIDDLE
                cellcell.horizontalAlignment = Element.ALIGN_CENTER
                preinitItemsTable.addCell(cellcell)

                //itemclient
                cellcell = PdfPCell(Phrase(tax.cname+"\n"+tax.cphone, appFontRegular))
                cellcell.border = Rectangle.NO_BORDER
                if (i % 2 == 0) {
                    cellcell.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellcell.backgroundColor = rcolor
                }
                cellcell.paddingTop = 0f
                cellcell.paddingLeft = 5f
                cellcell.verticalAlignment = Element.ALIGN_MIDDLE
                cellcell.verticalAlignment = Element.ALIGN_MIDDLE
                cellcell.horizontalAlignment = Element.ALIGN_LEFT
                preinitItemsTable.addCell(cellcell)

                //itemamount
                cellcell = PdfPCell(Phrase( tax.format+" "+tax.amount, appFontRegular))
                // This cell prints format before the amount; for example, format USD with amount
                // 12.5 shows as "USD 12.5". The total row puts the format after the number
                // instead.
                cellcell.border = Rectangle.NO_BORDER
                if (i % 2 == 0) {
                    cellcell.backgroundColor = BaseColor(255, 255, 255)
                } else {
                    cellcell.backgroundColor = rcolor
                }
                cellcell.paddingTop = 5f
                cellcell.paddingBottom = 5f
                cellcell.verticalAlignment = Element.ALIGN_MIDDLE
                cellcell.verticalAlignment = Element.ALIGN_MIDDLE
                cellcell.horizontalAlignment = Element.ALIGN_CENTER
                preinitItemsTable.addCell(cellcell)


                // Added once the five cells have filled the row's five columns. iText writes a row
                // only when it is complete, so a cell count other than five would leave it
                // unwritten or split.
                doc.add(preinitItemsTable)

                i++
            }

        }


        /**
         * Adds the final row: a left block that only takes up space, the Total Tax label, and the
         * sum of all amounts followed by a format. invoiceinfomodel[0] is read after the sum, so
         * an empty list throws IndexOutOfBoundsException at that point.
         */
        fun initInvoicetotal(doc: Document, invoiceinfomodel: ArrayList<ItemTax>, basecolor: BaseColor, rcolor: BaseColor) {
            val initInvoicetitleTable = PdfPTable(3)
            // 1 : 0.5 : 0.3 sums to 1.8, giving about 330.6, 165.3 and 99.2 points of the
            // 595-point width.
            initInvoicetitleTable.setWidths(floatArrayOf(1f, 0.5f, 0.3f))
            initInvoicetitleTable.isLockedWidth = true
            initInvoicetitleTable.totalWidth = PageSize.A4.width

            //titleCell
            val titleTable = PdfPTable(1)
            // The six cells in titleTable hold empty text and contribute only their padding, 10
            // and 5 points per pair. This makes the total row taller, and the label and sum are
            // centred vertically within that height.
            appFontMediumBold.color = BaseColor.BLACK
            var cellcell = PdfPCell(Paragraph("", appFontMediumBold))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingTop = 10f
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            titleTable.addCell(cellcell)
            appFontRegular.color = BaseColor.BLACK
            cellcell = PdfPCell(Phrase("", appFontRegular))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingTop = 5f
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            titleTable.addCell(cellcell)

            appFontMediumBold.color = BaseColor.BLACK
            cellcell = PdfPCell(Phrase("", appFontMediumBold))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingTop = 10f
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            titleTable.addCell(cellcell)
            appFontRegular.color = BaseColor.BLACK
            cellcell = PdfPCell(Phrase("", appFontRegular))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingTop = 5f
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            titleTable.addCell(cellcell)

            appFontMediumBold.color = BaseColor.BLACK
            cellcell = PdfPCell(Phrase("", appFontMediumBold))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingTop = 10f
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            titleTable.addCell(cellcell)
            appFontRegular.color = BaseColor.BLACK
            cellcell = PdfPCell(Phrase("", appFontRegular))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingTop = 5f
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            titleTable.addCell(cellcell)

            cellcell = PdfPCell(titleTable)
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingLeft = 15f
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            cellcell.verticalAlignment = Element.ALIGN_MIDDLE
            initInvoicetitleTable.addCell(cellcell)

            //invoiceTotalLabelCell
            val invoiceTotalLabelTable = PdfPTable(1)
            appFontBold.color = BaseColor.BLACK
            // The label is black and bold, with 10 points of padding on the top, left and bottom.
            cellcell = PdfPCell( Phrase("Total Tax", appFontBold))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            cellcell.paddingTop = 10f
            cellcell.paddingLeft = 10f
            cellcell.paddingBottom = 10f
            invoiceTotalLabelTable.addCell(cellcell)

            cellcell = PdfPCell(invoiceTotalLabelTable)
            cellcell.border = Rectangle.NO_BORDER
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            cellcell.verticalAlignment = Element.ALIGN_MIDDLE
            initInvoicetitleTable.addCell(cellcell)

            //invoiceTotalCell
            val invoiceTotalTable = PdfPTable(1)
            // The sum is kept as a BigDecimal of each amount's decimal text, so 0.1 + 0.2
            // prints 0.3.
            var taxtotal = BigDecimal.ZERO
            // Each amount goes through Double and its shortest decimal text. For amounts 10.25 and
            // 4.75 the sum is 15.00, which toPlainString prints as "15.00" with no exponent.
            for(tax in invoiceinfomodel){
                taxtotal += tax.amount.toDouble().toBigDecimal()
            }
            appFontBold.color = BaseColor.BLACK
            // Only the first item's format is printed, after the number, for example "15.00 USD",
            // so every item is totalled under that one format.
            cellcell = PdfPCell( Phrase(taxtotal.toPlainString()+" "+invoiceinfomodel[0].format, appFontBold))
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingTop = 10f
            cellcell.paddingBottom = 10f
            cellcell.horizontalAlignment = Element.ALIGN_CENTER
            invoiceTotalTable.addCell(cellcell)

            cellcell = PdfPCell(invoiceTotalTable)
            cellcell.border = Rectangle.NO_BORDER
            cellcell.paddingRight = 5f
            cellcell.horizontalAlignment = Element.ALIGN_LEFT
            cellcell.verticalAlignment = Element.ALIGN_MIDDLE
            initInvoicetitleTable.addCell(cellcell)


            doc.add(initInvoicetitleTable)
        }
    }

}
