/*
 * Builds an invoice PDF with iText by adding tables to a caller-supplied Document, and stamps a
 * status label onto a PDF that already exists. The companion's init loads the fonts once; every
 * builder method then shares those Font objects and recolours them, so a colour set for one cell
 * stays in effect until some later call sets it again. Sections appear on the page in the order
 * the methods are called. The invoice builders read only element 0 of the business, invoice and
 * client lists, so an empty list throws. The three waterMark methods write a copy whose first page
 * carries a rotated, translucent label.
 */
package com.valterix.invoicemaker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.util.Log

import com.valterix.invoicemaker.item.model.Attachment
import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.Clients
import com.valterix.invoicemaker.model.Invoice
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
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfContentByte
import com.itextpdf.text.pdf.PdfGState
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Holds no instance state: all fonts and builders live in the companion object and are reached as
 * PdfGenerate.name.
 */
class PdfGenerate  {

    /**
     * The fields below are declared without values and are filled by the init block, which runs
     * the first time the companion is touched. If a font file cannot be loaded there, the failure
     * shows up on that first access to PdfGenerate rather than inside a builder method.
     */
    companion object{
        var fontextrabold : BaseFont
        var appFontExtraBold : Font
        var fontmediumbold : BaseFont
        var appFontMediumBold : Font
        var fontbold : BaseFont
        var appFontBold : Font
        var fontnormal : BaseFont?
        var appFontRegular : Font
        var fontnormalarabic : BaseFont
        var appFontNormalArabic : Font
        init {
            // IDENTITY_H with embedding set to true writes the used glyphs into the PDF. Text can
            // then use any Unicode character the font file holds, instead of being limited to one
            // single-byte code page.
            fontextrabold = BaseFont.createFont(
                "assets/fonts/app_font_bold.ttf",
                BaseFont.IDENTITY_H,
                true
            )
            // fontextrabold and fontmediumbold come from the same bold file. Only the point size
            // differs: 14 here for the INVOICE heading, and 12 below for the BILL TO and footer
            // section headings.
            appFontExtraBold = Font(fontextrabold, 14f)

            fontmediumbold = BaseFont.createFont(
                "assets/fonts/app_font_bold.ttf",
                BaseFont.IDENTITY_H,
                true
            )
            appFontMediumBold = Font(fontmediumbold, 12f)

            // appFontBold is built from the semi-bold file, not the bold one, at 10 points. The
            // table headings, labels and totals use it.
            fontbold = BaseFont.createFont(
                "assets/fonts/app_font_semi_bold.ttf",
                BaseFont.IDENTITY_H,
                true
            )
            appFontBold = Font(fontbold, 10f)

            // The regular face at 10 points is used for most body text: addresses, client details,
            // item rows, terms and signature text.
            fontnormal = BaseFont.createFont(
                "assets/fonts/app_font_regular.ttf",
                BaseFont.IDENTITY_H,
                true
            )
            appFontRegular = Font(fontnormal, 10f)

            // The Arabic font has its own BaseFont and Font pair at 10 points, built in the same
            // way as the others.
            fontnormalarabic = BaseFont.createFont(
                "assets/fonts/arabic.ttf",
                BaseFont.IDENTITY_H,
                true
            )
            appFontNormalArabic = Font(fontnormalarabic, 10f)
        }

        /**
         * Adds the top band as one three-column table: logo, then business name and address lines,
         * then phone, email and website. Every cell gets basecolor, so the band runs across the
         * full table width. doc must already be open, as iText requires before add. businesslist
         * must hold at least one entry; invoiceinfomodel and clientList are not read here.
         */
        fun initInvoiceHeader(doc: Document, businesslist : ArrayList<Business>, invoiceinfomodel : ArrayList<Invoice>, clientList : ArrayList<Clients>, basecolor : BaseColor){
            // decodeFile returns null when the path is missing or cannot be decoded, and the logo
            // cell is then left empty.
            val bitmap = BitmapFactory.decodeFile(businesslist[0].logo)
            // The logo is forced to 60 by 60 pixels whatever its aspect ratio, so a 300 by 150
            // image is squashed to a square. The scaled bitmap is then re-encoded for iText.
            val bitmaplogo: Bitmap? = bitmap?.let { Bitmap.createScaledBitmap(it, 60, 60, true) }
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect on the output. When there is
            // no bitmap, nothing is written and logo stays an empty array. The check on the next
            // line keeps that empty array away from Image.getInstance.
            bitmaplogo?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val logo = stream.toByteArray()
            val logoimg: Image? = if (bitmaplogo != null) Image.getInstance(logo) else null
            val table = PdfPTable(3)
            // Relative column widths, turned into points by the locked total width set below. The
            // total is 2.5 parts, so on 595 points the columns come to 119, 238 and 238.
            table.setWidths(floatArrayOf(0.5f, 1f, 1f))
            table.setLockedWidth(true)
            // The table is locked to the full A4 page width (595 points) rather than to the width
            // left between the document's margins.
            table.setTotalWidth(PageSize.A4.getWidth())

            // Image Logo
            val cell = if (logoimg != null) PdfPCell(Image.getInstance(logoimg)) else PdfPCell()
            // Padding of 30 above and below and 20 on each side leaves 20 points of space around
            // the 60-point logo in a 119-point column.
            cell.setBorder(PdfPCell.NO_BORDER)
            cell.setPaddingTop(30f)
            cell.setPaddingBottom(30f)
            cell.setPaddingRight(20f)
            cell.setPaddingLeft(20f)
            cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT)
            // This second alignment call replaces the ALIGN_LEFT set just above, so the logo is
            // centred in its column.
            cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER)
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE)
            cell.backgroundColor = basecolor
            table.addCell(cell)

            // business name and address
            val invoicetwo = PdfPTable(1)
            // The colour is set on the shared Font object itself, so every cell that later uses
            // appFontBold sees black until another call changes it.
            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            // The business name goes in a nested one-column table, together with the two address
            // lines that follow. That keeps the three lines stacked inside the middle column of
            // the outer table.
            val cell2 = PdfPCell(
                Paragraph(
                    businesslist[0].name,
                    PdfGenerate.appFontBold
                )
            )
            cell2.border = PdfPCell.NO_BORDER
            cell2.horizontalAlignment = Element.ALIGN_LEFT
            invoicetwo.addCell(cell2)
            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val cell3 = PdfPCell(
                Phrase(
                    businesslist[0].address1,
                    PdfGenerate.appFontRegular
                )
            )
            cell3.border = PdfPCell.NO_BORDER
            cell3.horizontalAlignment = Element.ALIGN_LEFT

            invoicetwo.addCell(cell3)
            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val cell4 = PdfPCell(
                Phrase(
                    businesslist[0].address2,
                    PdfGenerate.appFontRegular
                )
            )
            cell4.border = PdfPCell.NO_BORDER
            cell4.horizontalAlignment = Element.ALIGN_LEFT
            invoicetwo.addCell(cell4)

            // Wrapping the nested table in a cell is what lets three rows sit in one column of the
            // outer three-column table. This cell carries the band colour, while the inner cells
            // have no background of their own.
            val bellinvoicetwo = PdfPCell(invoicetwo)
            bellinvoicetwo.border = PdfPCell.NO_BORDER
            bellinvoicetwo.backgroundColor =basecolor
            bellinvoicetwo.horizontalAlignment = (PdfPCell.ALIGN_RIGHT)
            bellinvoicetwo.verticalAlignment = PdfPCell.ALIGN_MIDDLE
            table.addCell(bellinvoicetwo)

            // business contact details
            val singleinvoice = PdfPTable(1)

            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            // The phone line uses appFontRegular, so the appFontBold recolour just above does not
            // affect it. It takes the black last set on appFontRegular.
            val cell5 = PdfPCell(
                Paragraph(
                    "Phone :" + businesslist[0].phone,
                    PdfGenerate.appFontRegular
                )
            )
            cell5.border = PdfPCell.NO_BORDER
            cell5.horizontalAlignment = Element.ALIGN_LEFT

            singleinvoice.addCell(cell5)
            // appFontRegular is switched to white for the email line and back to black before the
            // website line. Any cell built in between with this font takes the current colour.
            PdfGenerate.appFontRegular.setColor(BaseColor.WHITE)
            val cell6 = PdfPCell(
                Paragraph(
                    "Email :" + businesslist[0].email,
                    PdfGenerate.appFontRegular
                )
            )
            cell6.border = PdfPCell.NO_BORDER
            cell6.horizontalAlignment = Element.ALIGN_LEFT
            singleinvoice.addCell(cell6)

            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val cell7 = PdfPCell(
                Paragraph(
                    "Website :" +  businesslist[0].website,
                    PdfGenerate.appFontRegular
                )
            )
            cell7.border = PdfPCell.NO_BORDER
            cell7.horizontalAlignment = Element.ALIGN_LEFT

            singleinvoice.addCell(cell7)

            // As with the address column, the contact lines are wrapped in one cell so they stack
            // inside the third column and share the band colour.
            val bellsingleinvoice = PdfPCell(singleinvoice)
            bellsingleinvoice.border = PdfPCell.NO_BORDER
            bellsingleinvoice.horizontalAlignment = (PdfPCell.ALIGN_RIGHT)
            bellsingleinvoice.verticalAlignment = PdfPCell.ALIGN_MIDDLE
            bellsingleinvoice.backgroundColor =basecolor
            table.addCell(bellsingleinvoice)
            // The header goes into the document only once all three cells are in place. A table
            // with fewer cells than columns would leave its last row incomplete.
            doc.add(table)


        }
        /**
         * Adds a blank line, a right-aligned INVOICE title and a left-aligned BILL TO heading,
         * each as its own single-column full-width table. basecolor is not read here.
         */
        fun initInvoiceDesign(doc: Document,basecolor: BaseColor){
            // A paragraph holding only a newline adds one empty line of vertical space below the
            // header band.
            val test = Paragraph("\n")
            doc.add(test)
            val texttable = PdfPTable(1)
            texttable.setLockedWidth(true)
            texttable.setTotalWidth(PageSize.A4.getWidth())
            texttable.setWidths(floatArrayOf(1f))

            //Text Heading
            PdfGenerate.appFontExtraBold.setColor(BaseColor.BLACK)
            // The heading is right-aligned with 30 points of right padding, so it ends 30 points
            // in from the table's right edge.
            val head = PdfPCell(Phrase("INVOICE", PdfGenerate.appFontExtraBold))
            head.border = PdfPCell.NO_BORDER
            head.horizontalAlignment = (PdfPCell.ALIGN_RIGHT)
            head.paddingRight = (30f)
            texttable.addCell(head)
            doc.add(texttable)

            val textbillto = PdfPTable(1)
            textbillto.setLockedWidth(true)
            textbillto.setTotalWidth(PageSize.A4.getWidth())
            textbillto.setWidths(floatArrayOf(1f))

            //Heading Bill To
            val headbill = PdfPCell(Phrase("BILL TO", PdfGenerate.appFontMediumBold))
            // appFontMediumBold is not recoloured in this method, so BILL TO is drawn in whatever
            // colour was last set on that shared font.
            headbill.border = PdfPCell.NO_BORDER
            headbill.horizontalAlignment = (PdfPCell.ALIGN_LEFT)
            // A left padding of 15 matches the padding on the client details cell added next, so
            // the client lines start under this heading.
            headbill.paddingLeft = (15f)
            textbillto.addCell(headbill)
            doc.add(textbillto)
        }
        /**
         * Adds a two-column row: client name, two address lines, phone and email on the left, then
         * invoice number, created date, due date and purchase order on the right. It reads element
         * 0 of clientlist and invoiceinfomodel, so both must be non-empty. businesslist and
         * basecolor are not read.
         */
        fun initInvoiceClientDetails(doc: Document,businesslist : ArrayList<Business>, invoiceinfomodel : ArrayList<Invoice>,clientlist : ArrayList<Clients>,basecolor : BaseColor){
            val clienttable = PdfPTable(2)
            // The widths split 1 to 0.6. On 595 points that gives about 371.9 points for the
            // client column and 223.1 for the invoice facts column.
            clienttable.setWidths(floatArrayOf(1f, 0.6f))
            clienttable.setLockedWidth(true)
            clienttable.setTotalWidth(PageSize.A4.getWidth())

            // Client Details
            val clientdetail = PdfPTable(1)
            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            // Each label is padded with spaces before its colon, so the values start near the same
            // place, for example "Name   : " followed by the client name.
            val cellclientdetail = PdfPCell(
                Paragraph(
                    "Name   : " + clientlist[0].name,
                    PdfGenerate.appFontRegular
                )
            )
            cellclientdetail.border = PdfPCell.NO_BORDER
            cellclientdetail.horizontalAlignment = Element.ALIGN_LEFT

            clientdetail.addCell(cellclientdetail)
            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val cellclientdetailtwo = PdfPCell(
                Phrase(
                    "Add #1 : " + clientlist[0].address1,
                    PdfGenerate.appFontRegular
                )
            )
            cellclientdetailtwo.border = PdfPCell.NO_BORDER
            cellclientdetailtwo.horizontalAlignment = Element.ALIGN_LEFT

            clientdetail.addCell(cellclientdetailtwo)
            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val cellclientdetailthree = PdfPCell(
                Phrase(
                    "Add #2 : " + clientlist[0].address2,
                    PdfGenerate.appFontRegular
                )
            )
            cellclientdetailthree.border = PdfPCell.NO_BORDER
            cellclientdetailthree.horizontalAlignment = Element.ALIGN_LEFT

            clientdetail.addCell(cellclientdetailthree)

            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val cellclientdetailfour = PdfPCell(
                Phrase(
                    "Phone  : " + clientlist[0].phone,
                    PdfGenerate.appFontRegular
                )
            )
            cellclientdetailfour.border = PdfPCell.NO_BORDER
            cellclientdetailfour.horizontalAlignment = Element.ALIGN_LEFT

            clientdetail.addCell(cellclientdetailfour)

            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val cellclientdetailfive = PdfPCell(
                Phrase(
                    "Email    : " + clientlist[0].email,
                    PdfGenerate.appFontRegular
                )
            )
            cellclientdetailfive.border = PdfPCell.NO_BORDER
            cellclientdetailfive.horizontalAlignment = Element.ALIGN_LEFT
            clientdetail.addCell(cellclientdetailfive)


            // The left padding of 15 on the wrapping cell lines the client block up under the BILL
            // TO heading above.
            val cellclientdetaileight = PdfPCell(clientdetail)
            cellclientdetaileight.border = PdfPCell.NO_BORDER
            cellclientdetaileight.paddingLeft=(15f)
            cellclientdetaileight.horizontalAlignment = (PdfPCell.ALIGN_LEFT)
            cellclientdetaileight.verticalAlignment = PdfPCell.ALIGN_MIDDLE
            clienttable.addCell(cellclientdetaileight)

            // invoice number & date & due date
            val cellcinovicenumber = PdfPTable(1)

            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            // The invoice facts use appFontBold with 5 points of padding above and below each
            // line, so these rows are taller than the client rows beside them.
            val cellcinovicenumbertwo = PdfPCell(
                Paragraph(
                    "INVOICE # : " + invoiceinfomodel[0].invoiceid,
                    PdfGenerate.appFontBold
                )
            )
            cellcinovicenumbertwo.border = PdfPCell.NO_BORDER
            cellcinovicenumbertwo.horizontalAlignment = Element.ALIGN_LEFT
            cellcinovicenumbertwo.setPaddingTop(5f)
            cellcinovicenumbertwo.setPaddingBottom(5f)

            cellcinovicenumber.addCell(cellcinovicenumbertwo)

            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            val cellcinovicenumberthree = PdfPCell(
                Paragraph(
                    "DATE      : " + invoiceinfomodel[0].createddate,
                    PdfGenerate.appFontBold
                )
            )
            cellcinovicenumberthree.border = PdfPCell.NO_BORDER
            cellcinovicenumberthree.setPaddingTop(5f)
            cellcinovicenumberthree.setPaddingBottom(5f)
            cellcinovicenumberthree.horizontalAlignment = Element.ALIGN_LEFT

            cellcinovicenumber.addCell(cellcinovicenumberthree)

            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            val cellcinovicenumberfour = PdfPCell(
                Paragraph(
                    "DUE DATE  : " + invoiceinfomodel[0].duedate,
                    PdfGenerate.appFontBold
                )
            )
            cellcinovicenumberfour.border = PdfPCell.NO_BORDER
            cellcinovicenumberfour.setPaddingTop(5f)
            cellcinovicenumberfour.setPaddingBottom(5f)
            cellcinovicenumberfour.horizontalAlignment = Element.ALIGN_LEFT

            cellcinovicenumber.addCell(cellcinovicenumberfour)

            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            val cellcinovicenumberfive = PdfPCell(
                Paragraph(
                    "P.O #     : " + invoiceinfomodel[0].purchaseorder,
                    PdfGenerate.appFontBold
                )
            )
            cellcinovicenumberfive.border = PdfPCell.NO_BORDER
            cellcinovicenumberfive.setPaddingTop(5f)
            cellcinovicenumberfive.setPaddingBottom(5f)
            cellcinovicenumberfive.horizontalAlignment = Element.ALIGN_LEFT

            cellcinovicenumber.addCell(cellcinovicenumberfive)

            // The right column is wrapped in one cell with 20 points of left padding, which keeps
            // it clear of the client block.
            val bellcinovicenumber = PdfPCell(cellcinovicenumber)
            bellcinovicenumber.border = PdfPCell.NO_BORDER
            bellcinovicenumber.setPaddingLeft(20f)
            bellcinovicenumber.horizontalAlignment = (PdfPCell.ALIGN_RIGHT)
            bellcinovicenumber.verticalAlignment = PdfPCell.ALIGN_MIDDLE
            clienttable.addCell(bellcinovicenumber)
            // Both columns are filled, so the row is complete when the table is added.
            doc.add(clienttable)



        }
        /**
         * Adds the five-column heading row of the item table: S.NO, ITEM NAME, QTY, PRICE and
         * AMOUNT, each on basecolor. The widths match initItemsTable exactly, so the heading
         * columns line up with every item row added after it. rcolor is not read here.
         */
        fun initTableHeader(doc: Document,basecolor : BaseColor,rcolor : BaseColor){
            val space = Paragraph("\n")
            doc.add(space)

            val itemTable = PdfPTable(5)
            itemTable.setLockedWidth(true)
            itemTable.setTotalWidth(PageSize.A4.getWidth())
            // The widths total 2.6 parts. On 595 points that gives about 45.8, 183.1, 91.5, 137.3
            // and 137.3 points.
            itemTable.setWidths(floatArrayOf(0.2f, 0.8f, 0.4f, 0.6f, 0.6f))

            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            val cellitemTable = PdfPCell(Phrase("S.NO", PdfGenerate.appFontBold))
            cellitemTable.border = PdfPCell.NO_BORDER
            cellitemTable.horizontalAlignment = Element.ALIGN_LEFT
            cellitemTable.paddingTop = (8f)
            cellitemTable.paddingLeft = (5f)
            cellitemTable.backgroundColor = basecolor
            cellitemTable.paddingBottom=(8f)
            // This repeats the alignment already set above, so S.NO stays left-aligned with 5
            // points of left padding.
            cellitemTable.horizontalAlignment = Element.ALIGN_LEFT
            // In iText, a side width above zero turns that side on and zero turns it off. After
            // the widths below, each heading cell keeps only a 2-point white left edge, which
            // draws white column separators over the base colour.
            cellitemTable.border = Rectangle.TOP or Rectangle.BOTTOM
            cellitemTable.borderColor = BaseColor(255, 255, 255)
            cellitemTable.borderWidthBottom = 0f
            cellitemTable.borderWidthTop = 0f
            cellitemTable.borderWidthRight = 0f
            cellitemTable.borderWidthLeft = 2f
            itemTable.addCell(cellitemTable)


            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            val cellitemt1Table = PdfPCell(Phrase("ITEM NAME", PdfGenerate.appFontBold))
            cellitemt1Table.border = PdfPCell.NO_BORDER
            cellitemt1Table.horizontalAlignment = Element.ALIGN_CENTER
            cellitemt1Table.horizontalAlignment = Element.ALIGN_CENTER
            cellitemt1Table.backgroundColor = basecolor
            cellitemt1Table.paddingTop = (8f)
            cellitemt1Table.paddingBottom=(8f)
            cellitemt1Table.border = Rectangle.TOP or Rectangle.BOTTOM
            cellitemt1Table.borderColor = BaseColor(255, 255, 255)
            cellitemt1Table.borderWidthBottom = 0f
            cellitemt1Table.borderWidthTop = 0f
            cellitemt1Table.borderWidthRight = 0f
            cellitemt1Table.borderWidthLeft = 2f
            itemTable.addCell(cellitemt1Table)


            // The shared bold font is white for the QTY heading only. It goes back to black before
            // PRICE, so the other headings stay black.
            PdfGenerate.appFontBold.setColor(BaseColor.WHITE)
            val cellitem2Table = PdfPCell(Phrase("QTY", PdfGenerate.appFontBold))
            cellitem2Table.border = PdfPCell.NO_BORDER
            cellitem2Table.horizontalAlignment = Element.ALIGN_CENTER
            cellitem2Table.horizontalAlignment = Element.ALIGN_CENTER
            cellitem2Table.backgroundColor = basecolor
            cellitem2Table.paddingTop = (8f)
            cellitem2Table.paddingBottom=(8f)
            cellitem2Table.border = Rectangle.TOP or Rectangle.BOTTOM
            cellitem2Table.borderColor = BaseColor(255, 255, 255)
            cellitem2Table.borderWidthBottom = 0f
            cellitem2Table.borderWidthTop = 0f
            cellitem2Table.borderWidthRight = 0f
            cellitem2Table.borderWidthLeft = 2f
            itemTable.addCell(cellitem2Table)


            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            val cellitem3Table = PdfPCell(Phrase("PRICE", PdfGenerate.appFontBold))
            cellitem3Table.border = PdfPCell.NO_BORDER
            cellitem3Table.horizontalAlignment = Element.ALIGN_CENTER
            cellitem3Table.horizontalAlignment = Element.ALIGN_CENTER
            cellitem3Table.backgroundColor = basecolor
            cellitem3Table.paddingTop = (8f)
            cellitem3Table.paddingBottom=(8f)
            cellitem3Table.border = Rectangle.TOP or Rectangle.BOTTOM
            cellitem3Table.borderColor = BaseColor(255, 255, 255)
            cellitem3Table.borderWidthBottom = 0f
            cellitem3Table.borderWidthTop = 0f
            cellitem3Table.borderWidthRight = 0f
            cellitem3Table.borderWidthLeft = 2f
            itemTable.addCell(cellitem3Table)


            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            val cellitem4Table = PdfPCell(Phrase("AMOUNT", PdfGenerate.appFontBold))
            cellitem4Table.horizontalAlignment = Element.ALIGN_CENTER
            cellitem4Table.horizontalAlignment = Element.ALIGN_CENTER
            cellitem4Table.border = PdfPCell.NO_BORDER
            cellitem4Table.backgroundColor = basecolor
            cellitem4Table.paddingTop = (8f)
            cellitem4Table.paddingBottom=(8f)
            cellitem4Table.border = Rectangle.TOP or Rectangle.BOTTOM
            cellitem4Table.borderColor = BaseColor(255, 255, 255)
            cellitem4Table.borderWidthBottom = 0f
            cellitem4Table.borderWidthTop = 0f
            // AMOUNT is the last column, so it also gets a 2-point right edge and the row is
            // closed on both sides.
            cellitem4Table.borderWidthRight = 2f
            cellitem4Table.borderWidthLeft = 2f

            itemTable.addCell(cellitem4Table)

            doc.add(itemTable)
        }
        /**
         * Adds one row per item of invoiceinfomodel[0].invocieItemArrayList: serial number, name,
         * quantity with unit, price with currency code, and amount with currency code. An empty
         * item list adds nothing. rcolor shades alternate rows, and basecolor is not read.
         */
        fun initItemsTable(doc: Document,invoiceinfomodel: ArrayList<Invoice>,basecolor: BaseColor,rcolor: BaseColor){
            val itemTable = PdfPTable(5)
            itemTable.setLockedWidth(true)
            itemTable.setTotalWidth(PageSize.A4.getWidth())
            itemTable.setWidths(floatArrayOf(0.2f, 0.8f, 0.4f, 0.6f, 0.6f))
            // count is the 1-based serial number shown in the first column. It also decides the
            // row shading.
            var count =0
            for (i in invoiceinfomodel[0].invocieItemArrayList )  {
                // One table object is reused for every item. It is cleared at the start of each
                // pass and added at the end, so each item goes into the document as its own
                // one-row table with the same column widths.
                itemTable.deleteBodyRows()
                count=count +1
                // The serial number is the running count, so the third item prints "3".
                val cellitemTable = PdfPCell(Phrase(count.toString(), PdfGenerate.appFontRegular))
                cellitemTable.border = PdfPCell.NO_BORDER
                cellitemTable.paddingTop = (5f)
                cellitemTable.paddingBottom=(5f)
                cellitemTable.paddingLeft = (5f)
                cellitemTable.border = Rectangle.TOP or Rectangle.BOTTOM
                cellitemTable.borderColor = BaseColor(255, 255, 255)
                cellitemTable.borderWidthBottom = 0f
                cellitemTable.borderWidthTop = 0f
                cellitemTable.borderWidthRight = 0f
                cellitemTable.borderWidthLeft = 2f
                cellitemTable.verticalAlignment = Element.ALIGN_MIDDLE
                cellitemTable.verticalAlignment = Element.ALIGN_MIDDLE
                cellitemTable.horizontalAlignment = Element.ALIGN_LEFT

                // Odd rows get rcolor and even rows white, so rows 1, 3 and 5 are shaded. The same
                // test repeats for every cell so the whole row matches.
                if(count %2 == 0){
                    cellitemTable.backgroundColor = BaseColor(255, 255, 255)
                }else{
                    cellitemTable.backgroundColor = rcolor
                }
                itemTable.addCell(cellitemTable)

                // The item name goes in a nested one-column table, and its outer cell gets the row
                // background. Name text that wraps then stays inside one padded block.
                val cellitemt1Table = PdfPTable(1)
                val cell1 = PdfPCell(Phrase(i.itemname, PdfGenerate.appFontRegular))
                cell1.border = PdfPCell.NO_BORDER
                cell1.paddingTop = (5f)
                cell1.paddingBottom=(5f)
                cell1.paddingLeft=(5f)
                cellitemt1Table.addCell(cell1)


                val bellcellitemt1Table = PdfPCell(cellitemt1Table)
                if(count %2 == 0){
                    bellcellitemt1Table.backgroundColor = BaseColor(255, 255, 255)
                }else{
                    bellcellitemt1Table.backgroundColor = rcolor
                }
                bellcellitemt1Table.paddingLeft=(5f)
                bellcellitemt1Table.border = Rectangle.NO_BORDER
                bellcellitemt1Table.paddingBottom=(5f)
                bellcellitemt1Table.verticalAlignment = Element.ALIGN_MIDDLE
                bellcellitemt1Table.horizontalAlignment = Element.ALIGN_RIGHT
                // The later assignment wins, so the name block is left-aligned and the ALIGN_RIGHT
                // just above has no effect.
                bellcellitemt1Table.horizontalAlignment = Element.ALIGN_LEFT
                itemTable.addCell(bellcellitemt1Table)


                // Quantity and unit are joined with a space, so a quantity of 3 with unit kg
                // prints as "3 kg".
                val cellitem2Table = PdfPCell(Phrase("${i.itemquantity} ${i.unitmeasure}", PdfGenerate.appFontRegular))
                cellitem2Table.border = PdfPCell.NO_BORDER
                if(count %2 == 0){
                    cellitem2Table.backgroundColor = BaseColor(255, 255, 255)
                }else{
                    cellitem2Table.backgroundColor = rcolor
                }
                // These lines set padding on the name cell, which has already been added to its
                // nested table. The quantity cell keeps its default padding.
                cell1.paddingTop = (5f)
                cell1.paddingBottom=(5f)
                cellitem2Table.verticalAlignment = Element.ALIGN_MIDDLE
                cellitem2Table.verticalAlignment = Element.ALIGN_MIDDLE
                cellitem2Table.horizontalAlignment = Element.ALIGN_CENTER
                itemTable.addCell(cellitem2Table)
                // This test, which also appears in later methods, compares the invoice's currency
                // symbol against a fixed list of eight symbols. Both branches print the unit price (and
                // below, the amount) followed by the currency code, not the symbol.
                if (invoiceinfomodel[0].currencysymbols.equals("د.إ") || invoiceinfomodel[0].currencysymbols.equals("ج.س") || invoiceinfomodel[0].currencysymbols.equals("ل.د") || invoiceinfomodel[0].currencysymbols.equals("د.ك") || invoiceinfomodel[0].currencysymbols.equals("د.ا") || invoiceinfomodel[0].currencysymbols.equals("ع.د") || invoiceinfomodel[0].currencysymbols.equals("﷼") || invoiceinfomodel[0].currencysymbols.equals("؋") ){
                    // The price field is printed as stored, followed by a space and the currency
                    // code, for example "12.50 USD".
                    val celltax = PdfPCell(Phrase(i.itemprice + " " + invoiceinfomodel[0].currencycode, PdfGenerate.appFontRegular))
                    celltax.border = PdfPCell.NO_BORDER
                    if(count %2 == 0){
                        celltax.backgroundColor = BaseColor(255, 255, 255)
                    }else{
                        celltax.backgroundColor = rcolor
                    }
                    cell1.paddingTop = (5f)
                    cell1.paddingBottom=(5f)
                    celltax.verticalAlignment = Element.ALIGN_MIDDLE
                    celltax.verticalAlignment = Element.ALIGN_MIDDLE
                    celltax.horizontalAlignment = Element.ALIGN_CENTER
                    itemTable.addCell(celltax)
                }else{
                    val celltax = PdfPCell(Phrase(i.itemprice + " " + invoiceinfomodel[0].currencycode, PdfGenerate.appFontRegular))
                    celltax.border = PdfPCell.NO_BORDER
                    if(count %2 == 0){
                        celltax.backgroundColor = BaseColor(255, 255, 255)
                    }else{
                        celltax.backgroundColor = rcolor
                    }
                    cell1.paddingTop = (5f)
                    cell1.paddingBottom=(5f)
                    celltax.verticalAlignment = Element.ALIGN_MIDDLE
                    celltax.verticalAlignment = Element.ALIGN_MIDDLE
                    celltax.horizontalAlignment = Element.ALIGN_CENTER
                    itemTable.addCell(celltax)
                }

                if (invoiceinfomodel[0].currencysymbols.equals("د.إ") || invoiceinfomodel[0].currencysymbols.equals("ج.س") || invoiceinfomodel[0].currencysymbols.equals("ل.د") || invoiceinfomodel[0].currencysymbols.equals("د.ك") || invoiceinfomodel[0].currencysymbols.equals("د.ا") || invoiceinfomodel[0].currencysymbols.equals("ع.د") || invoiceinfomodel[0].currencysymbols.equals("﷼") || invoiceinfomodel[0].currencysymbols.equals("؋") ){
                    // The amount is turned into text with toString and printed as it stands, with
                    // no rounding or formatting.
                    val cellptax = PdfPCell(Phrase(i.amount.toString() + " " + invoiceinfomodel[0].currencycode, PdfGenerate.appFontRegular))
                    cellptax.border = PdfPCell.NO_BORDER
                    if(count %2 == 0){
                        cellptax.backgroundColor = BaseColor(255, 255, 255)
                    }else{
                        cellptax.backgroundColor = rcolor
                    }
                    cell1.paddingTop = (5f)
                    cell1.paddingBottom=(5f)
                    cellptax.border = Rectangle.TOP or Rectangle.BOTTOM
                    cellptax.borderColor = BaseColor(255, 255, 255)
                    cellptax.borderWidthBottom = 0f
                    cellptax.borderWidthTop = 0f
                    // The amount cell closes the row on the right with a 2-point white edge,
                    // matching the AMOUNT heading's right edge.
                    cellptax.borderWidthRight = 2f
                    cellptax.borderWidthLeft = 2f
                    cellptax.verticalAlignment = Element.ALIGN_MIDDLE
                    cellptax.verticalAlignment = Element.ALIGN_MIDDLE
                    cellptax.horizontalAlignment = Element.ALIGN_CENTER
                    itemTable.addCell(cellptax)

                } else{
                    val cellptax = PdfPCell(Phrase(i.amount.toString() + " " + invoiceinfomodel[0].currencycode, PdfGenerate.appFontRegular))
                    cellptax.border = PdfPCell.NO_BORDER
                    if(count %2 == 0){
                        cellptax.backgroundColor = BaseColor(255, 255, 255)
                    }else{
                        cellptax.backgroundColor = rcolor
                    }
                    cell1.paddingTop = (5f)
                    cell1.paddingBottom=(5f)
                    cellptax.border = Rectangle.TOP or Rectangle.BOTTOM
                    cellptax.borderColor = BaseColor(255, 255, 255)
                    cellptax.borderWidthBottom = 0f
                    cellptax.borderWidthTop = 0f
                    cellptax.borderWidthRight = 2f
                    cellptax.borderWidthLeft = 2f
                    cellptax.verticalAlignment = Element.ALIGN_MIDDLE
                    cellptax.verticalAlignment = Element.ALIGN_MIDDLE
                    cellptax.horizontalAlignment = Element.ALIGN_CENTER
                    itemTable.addCell(cellptax)

                }
                // Adding inside the loop writes this item's row at once. The next pass's
                // deleteBodyRows then starts from an empty table.
                doc.add(itemTable)
            }

        }
        /**
         * Adds a three-column footer. The left column holds terms, payment method and delivery
         * address. The middle holds labels for sub total, discount, tax, shipping and total. The
         * right holds the matching values. The middle and right columns are separate nested
         * tables, so their rows line up only because both add five cells in the same order with
         * matching paddings.
         */
        fun initInvoicetotal(doc: Document,invoiceinfomodel: ArrayList<Invoice>,clientlist: ArrayList<Clients>,basecolor: BaseColor,rcolor : BaseColor){
            val totaltable = PdfPTable(3)
            // The widths split 1, 0.5 and 0.3 of 1.8 parts. On 595 points that gives about 330.6,
            // 165.3 and 99.2 points.
            totaltable.setWidths(floatArrayOf(1f, 0.5f, 0.3f))
            totaltable.setLockedWidth(true)
            totaltable.setTotalWidth(PageSize.A4.getWidth())

            // Term
            val cellpaymenttwo = PdfPTable(1)
            // Section headings use the 12-point medium bold font with 10 points above, and each
            // value under them has 5 points above.
            PdfGenerate.appFontMediumBold.setColor(BaseColor.BLACK)
            val cellpaymentthree= PdfPCell(Paragraph("Term & Condition", PdfGenerate.appFontMediumBold))
            cellpaymentthree.border = PdfPCell.NO_BORDER
            cellpaymentthree.paddingTop=(10f)
            cellpaymentthree.horizontalAlignment = Element.ALIGN_LEFT
            cellpaymenttwo.addCell(cellpaymentthree)


            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val cellpaymentfour = PdfPCell(Phrase(invoiceinfomodel[0].termcondition, PdfGenerate.appFontRegular))
            cellpaymentfour.border = PdfPCell.NO_BORDER
            cellpaymentfour.paddingTop=(5f)
            cellpaymentfour.horizontalAlignment = Element.ALIGN_LEFT
            cellpaymenttwo.addCell(cellpaymentfour)

            PdfGenerate.appFontMediumBold.setColor(BaseColor.BLACK)
            val cellpaymentpayment= PdfPCell(Phrase("Payment Method", PdfGenerate.appFontMediumBold))
            cellpaymentpayment.border = PdfPCell.NO_BORDER
            cellpaymentpayment.paddingTop=(10f)
            cellpaymentpayment.horizontalAlignment = Element.ALIGN_LEFT
            cellpaymenttwo.addCell(cellpaymentpayment)

            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val cellpaymentfivee = PdfPCell(Phrase(invoiceinfomodel[0].paymentmethod, PdfGenerate.appFontRegular))
            cellpaymentfivee.border = PdfPCell.NO_BORDER
            cellpaymentfivee.paddingTop=(5f)
            cellpaymentfivee.horizontalAlignment = Element.ALIGN_LEFT
            cellpaymenttwo.addCell(cellpaymentfivee)

            PdfGenerate.appFontMediumBold.setColor(BaseColor.BLACK)
            val cellpaymentpaymwnt= PdfPCell(Phrase("Delivery Address", PdfGenerate.appFontMediumBold))
            cellpaymentpaymwnt.border = PdfPCell.NO_BORDER
            cellpaymentpaymwnt.paddingTop=(10f)
            cellpaymentpaymwnt.horizontalAlignment = Element.ALIGN_LEFT
            cellpaymenttwo.addCell(cellpaymentpaymwnt)

            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            // The two shipping address lines are joined with a newline, so they print as two lines
            // in one cell.
            val cellpaymentsix = PdfPCell(Phrase(
                clientlist[0].shippingaddress1 + "\n" + clientlist[0].shippingaddress2, PdfGenerate.appFontRegular))
            cellpaymentsix.border = PdfPCell.NO_BORDER
            cellpaymentsix.paddingTop=(5f)
            cellpaymentsix.horizontalAlignment = Element.ALIGN_LEFT
            cellpaymenttwo.addCell(cellpaymentsix)

            val bellcellpaymenttwo = PdfPCell(cellpaymenttwo)
            bellcellpaymenttwo.border = PdfPCell.NO_BORDER
            // A left padding of 15 lines the footer text up with the client block and BILL TO
            // heading above.
            bellcellpaymenttwo.setPaddingLeft(15f)
            bellcellpaymenttwo.horizontalAlignment = (PdfPCell.ALIGN_LEFT)
            bellcellpaymenttwo.verticalAlignment = PdfPCell.ALIGN_MIDDLE
            totaltable.addCell(bellcellpaymenttwo)

            // Sub Total
            val cellsubtotaltwo = PdfPTable(1)
            // The first label row, Sub Total, has 10 points of padding above and below. Its value
            // cell on the right uses the same padding so the two rows are the same height.
            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)

            val cellsubthree = PdfPCell(Phrase("Sub Total", PdfGenerate.appFontBold))
            cellsubthree.border = PdfPCell.NO_BORDER
            cellsubthree.horizontalAlignment = Element.ALIGN_LEFT
            cellsubthree.paddingTop=(10f)
            cellsubthree.paddingLeft=(10f)
            cellsubthree.paddingBottom=(10f)
            cellsubtotaltwo.addCell(cellsubthree)


            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)

            val discout: String

            // A discount type of exactly "Percentage" gives a label such as "Discount\n10 %". Any
            // other type gives "Flat Discount\n10 USD", built from the value and the currency
            // code. Both currency branches produce the same text.
            if (invoiceinfomodel[0].discounttype.equals("Percentage")){
                discout = "Discount\n" + invoiceinfomodel[0].discountvalue + " %"
            }else if (invoiceinfomodel[0].currencysymbols.equals("د.إ") || invoiceinfomodel[0].currencysymbols.equals("ج.س") || invoiceinfomodel[0].currencysymbols.equals("ل.د") || invoiceinfomodel[0].currencysymbols.equals("د.ك") || invoiceinfomodel[0].currencysymbols.equals("د.ا") || invoiceinfomodel[0].currencysymbols.equals("ع.د") || invoiceinfomodel[0].currencysymbols.equals("﷼") || invoiceinfomodel[0].currencysymbols.equals("؋") ){
                discout = "Flat Discount\n" + invoiceinfomodel[0].discountvalue + " " + invoiceinfomodel[0].currencycode
            }else{
                discout = "Flat Discount\n" + invoiceinfomodel[0].discountvalue + " " + invoiceinfomodel[0].currencycode
            }
            val cellsubfour = PdfPCell(Phrase(discout, PdfGenerate.appFontBold))
            cellsubfour.border = PdfPCell.NO_BORDER
            cellsubfour.horizontalAlignment = Element.ALIGN_LEFT
            cellsubfour.paddingTop=(5f)
            cellsubfour.paddingBottom=(5f)
            cellsubfour.paddingLeft=(10f)
            // Labels from discount onward get a 2-point top edge in rcolor and no other sides,
            // which draws a separator line above each row.
            cellsubfour.border = Rectangle.TOP
            cellsubfour.borderColor = rcolor
            cellsubfour.borderWidthBottom = 0f
            cellsubfour.borderWidthTop = 2f
            cellsubfour.borderWidthRight = 0f
            cellsubfour.borderWidthLeft = 0f
            cellsubtotaltwo.addCell(cellsubfour)


            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)

            // The tax label is the tax type, a newline, then the rate with a percent sign, for
            // example "VAT\n5 %".
            val cellsubfoure = PdfPCell(Phrase(invoiceinfomodel[0].taxtype + "\n" + invoiceinfomodel[0].tax + " %" , PdfGenerate.appFontBold))
            cellsubfoure.border = PdfPCell.NO_BORDER
            cellsubfoure.horizontalAlignment = Element.ALIGN_LEFT
            cellsubfoure.paddingTop=(5f)
            cellsubfoure.paddingBottom=(5f)
            cellsubfoure.paddingLeft=(10f)
            cellsubfoure.border = Rectangle.TOP
            cellsubfoure.borderColor = rcolor
            cellsubfoure.borderWidthBottom = 0f
            cellsubfoure.borderWidthTop = 2f
            cellsubfoure.borderWidthRight = 0f
            cellsubfoure.borderWidthLeft = 0f
            cellsubtotaltwo.addCell(cellsubfoure)


            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            val cellsubfive = PdfPCell(Phrase("Shipping Charges" , PdfGenerate.appFontBold))
            cellsubfive.border = PdfPCell.NO_BORDER
            cellsubfive.horizontalAlignment = Element.ALIGN_LEFT
            cellsubfive.paddingTop=(10f)
            cellsubfive.paddingBottom=(10f)
            cellsubfive.paddingLeft=(10f)
            cellsubfive.border = Rectangle.TOP
            cellsubfive.borderColor = rcolor
            cellsubfive.borderWidthBottom = 0f
            cellsubfive.borderWidthTop = 2f
            cellsubfive.borderWidthRight = 0f
            cellsubfive.borderWidthLeft = 0f
            cellsubtotaltwo.addCell(cellsubfive)


            PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
            val cellsubsix = PdfPCell(Phrase("Total" , PdfGenerate.appFontBold))
            cellsubsix.border = PdfPCell.NO_BORDER
            cellsubsix.horizontalAlignment = Element.ALIGN_LEFT
            cellsubsix.paddingTop=(10f)
            cellsubsix.paddingLeft=(10f)
            cellsubsix.paddingBottom=(10f)
            // Only the Total label is filled with basecolor. The value cell added last on the
            // right gets the same colour, so the total row reads as one band.
            cellsubsix.backgroundColor = basecolor
            cellsubtotaltwo.addCell(cellsubsix)


            val bellcellsubtotaltwo = PdfPCell(cellsubtotaltwo)
            bellcellsubtotaltwo.border = PdfPCell.NO_BORDER
            bellcellsubtotaltwo.horizontalAlignment = (PdfPCell.ALIGN_LEFT)
            bellcellsubtotaltwo.verticalAlignment = PdfPCell.ALIGN_MIDDLE
            totaltable.addCell(bellcellsubtotaltwo)

            // sub total , dissoutnt , tax , shipping
            var total= 0.0
            // The sub total is summed from the item amounts rather than read from the invoice.
            // Amounts 10 and 2.5 give 12.5, shown as "12.5 USD". An empty item list gives "0.0".
            for (values in invoiceinfomodel[0].invocieItemArrayList) {
                total += values.amount.toDouble()
            }

            val cellsubtotalthirty = PdfPTable(1)

            // Both branches build the same cell, so the sub total always shows the double's
            // toString followed by the currency code.
            if (invoiceinfomodel[0].currencysymbols.equals("د.إ") || invoiceinfomodel[0].currencysymbols.equals("ج.س") || invoiceinfomodel[0].currencysymbols.equals("ل.د") || invoiceinfomodel[0].currencysymbols.equals("د.ك") || invoiceinfomodel[0].currencysymbols.equals("د.ا") || invoiceinfomodel[0].currencysymbols.equals("ع.د") || invoiceinfomodel[0].currencysymbols.equals("﷼") || invoiceinfomodel[0].currencysymbols.equals("؋") ){

                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
                val celltextarabic = PdfPCell(Phrase(total.toString() + " " + invoiceinfomodel[0].currencycode , PdfGenerate.appFontBold))
                celltextarabic.border = PdfPCell.NO_BORDER
                celltextarabic.paddingTop=(10f)
                celltextarabic.paddingBottom=(10f)
                celltextarabic.horizontalAlignment = Element.ALIGN_LEFT
                cellsubtotalthirty.addCell(celltextarabic)
            } else{
                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)

                val celltextarabic = PdfPCell(Phrase(total.toString() + " " + invoiceinfomodel[0].currencycode , PdfGenerate.appFontBold))
                celltextarabic.border = PdfPCell.NO_BORDER
                celltextarabic.paddingTop=(10f)
                celltextarabic.paddingBottom=(10f)
                celltextarabic.horizontalAlignment = Element.ALIGN_LEFT
                cellsubtotalthirty.addCell(celltextarabic)
            }


            // values carrying an Arabic currency symbol are split on whitespace, others have the sign and symbol stripped
            if (invoiceinfomodel[0].discount.toString().contains("د.إ") || invoiceinfomodel[0].discount.toString().contains("ج.س") || invoiceinfomodel[0].discount.toString().contains("ل.د") || invoiceinfomodel[0].discount.toString().contains("د.ك") || invoiceinfomodel[0].discount.toString().contains("د.ا") || invoiceinfomodel[0].discount.toString().contains("ع.د") || invoiceinfomodel[0].discount.toString().contains("﷼") || invoiceinfomodel[0].discount.toString().contains("؋") ){

                // The split is on single whitespace characters, so the value needs at least two
                // parts or ans[1] throws. A value of "- 5" followed by a space and one of the
                // eight symbols splits into "-", "5" and the symbol, and the cell shows "- 5" with
                // the currency code.
                val ans: List<String> = invoiceinfomodel[0].discount.split("\\s".toRegex())

                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
                // The trailing "\n " gives the value a second line, matching the two-line discount
                // label beside it so the rows keep the same height.
                val cellsubo = PdfPCell(Phrase(ans[0] + " " + ans[1] + " " + invoiceinfomodel[0].currencycode + "\n "  , PdfGenerate.appFontBold))
                cellsubo.border = PdfPCell.NO_BORDER
                cellsubo.paddingTop=(5f)
                cellsubo.paddingBottom=(5f)
                cellsubo.horizontalAlignment = Element.ALIGN_LEFT
                cellsubo.border = Rectangle.TOP
                cellsubo.borderColor = rcolor
                cellsubo.borderWidthBottom = 0f
                cellsubo.borderWidthTop = 2f
                cellsubo.borderWidthRight = 0f
                cellsubo.borderWidthLeft = 0f
                cellsubtotalthirty.addCell(cellsubo)
            } else{
                var discountpers = invoiceinfomodel[0].discount.toString()
                // The sign is removed, then a space followed by the currency symbol. With symbol
                // "$" and code "USD", "- 12.5 $" becomes "12.5" and prints as "12.5 USD".
                discountpers = discountpers.replace("- " , "")
                discountpers = discountpers.replace(" " + invoiceinfomodel[0].currencysymbols , "")

                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
                val cellsubpost = PdfPCell(Phrase(discountpers + " " + invoiceinfomodel[0].currencycode + "\n "   , PdfGenerate.appFontBold))
                cellsubpost.border = PdfPCell.NO_BORDER
                cellsubpost.paddingTop=(5f)
                cellsubpost.paddingBottom=(5f)
                cellsubpost.horizontalAlignment = Element.ALIGN_LEFT
                cellsubpost.border = Rectangle.TOP
                cellsubpost.borderColor = rcolor
                cellsubpost.borderWidthBottom = 0f
                cellsubpost.borderWidthTop = 2f
                cellsubpost.borderWidthRight = 0f
                cellsubpost.borderWidthLeft = 0f
                cellsubtotalthirty.addCell(cellsubpost)

            }



            // The tax value follows the same rule as the discount: if it contains one of the eight
            // symbols it is split on whitespace, and otherwise its sign and symbol are stripped.
            if (invoiceinfomodel[0].taxvalue.toString().contains("د.إ") || invoiceinfomodel[0].taxvalue.toString().contains("ج.س") || invoiceinfomodel[0].taxvalue.toString().contains("ل.د") || invoiceinfomodel[0].taxvalue.toString().contains("د.ك") || invoiceinfomodel[0].taxvalue.toString().contains("د.ا") || invoiceinfomodel[0].taxvalue.toString().contains("ع.د") || invoiceinfomodel[0].taxvalue.toString().contains("﷼") || invoiceinfomodel[0].taxvalue.toString().contains("؋") ){

                val ans: List<String> = invoiceinfomodel[0].taxvalue.split("\\s".toRegex())
                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
                // The first two parts are kept and the symbol part is replaced by the currency
                // code. The added second line matches the two-line tax label.
                val cellosta1  = PdfPCell(Phrase(ans[0] + " "  + ans[1] + " " + invoiceinfomodel[0].currencycode + "\n "  , PdfGenerate.appFontBold))
                cellosta1.border = PdfPCell.NO_BORDER
                cellosta1.paddingTop=(5f)
                cellosta1.paddingBottom=(5f)
                cellosta1.horizontalAlignment = Element.ALIGN_LEFT
                cellosta1.border = Rectangle.TOP
                cellosta1.borderColor = rcolor
                cellosta1.borderWidthBottom = 0f
                cellosta1.borderWidthTop = 2f
                cellosta1.borderWidthRight = 0f
                cellosta1.borderWidthLeft = 0f
                cellsubtotalthirty.addCell(cellosta1)

            } else{
                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)
                var taxt = invoiceinfomodel[0].taxvalue.toString()
                // Here the sign stripped is "+ ", not "- ". With symbol "$", "+ 3.2 $" becomes
                // "3.2" and prints as "3.2 USD".
                taxt = taxt.replace("+ " , "")
                taxt = taxt.replace(" " + invoiceinfomodel[0].currencysymbols , "")
                val cellosta2  = PdfPCell(Phrase(taxt + " " + invoiceinfomodel[0].currencycode + "\n "  , PdfGenerate.appFontBold))
                cellosta2.border = PdfPCell.NO_BORDER
                cellosta2.paddingTop=(5f)
                cellosta2.paddingBottom=(5f)
                cellosta2.horizontalAlignment = Element.ALIGN_LEFT
                cellosta2.border = Rectangle.TOP
                cellosta2.borderColor = rcolor
                cellosta2.borderWidthBottom = 0f
                cellosta2.borderWidthTop = 2f
                cellosta2.borderWidthRight = 0f
                cellosta2.borderWidthLeft = 0f
                cellsubtotalthirty.addCell(cellosta2)

            }


            if (invoiceinfomodel[0].shippingcharge.toString().contains("د.إ") || invoiceinfomodel[0].shippingcharge.toString().contains("ج.س") || invoiceinfomodel[0].shippingcharge.toString().contains("ل.د") || invoiceinfomodel[0].shippingcharge.toString().contains("د.ك") || invoiceinfomodel[0].shippingcharge.toString().contains("د.ا") || invoiceinfomodel[0].shippingcharge.toString().contains("ع.د") || invoiceinfomodel[0].shippingcharge.toString().contains("﷼") || invoiceinfomodel[0].shippingcharge.toString().contains("؋") ){

                // Only the first part of the split is shown, so a value starting "7" followed by a
                // space and a symbol prints as "7" with the currency code. Padding of 10 matches
                // the single-line Shipping Charges label.
                val ans: List<String> = invoiceinfomodel[0].shippingcharge.split("\\s".toRegex())
                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)

                val cellschara1  = PdfPCell(Phrase(ans[0] + " "  + invoiceinfomodel[0].currencycode , PdfGenerate.appFontBold))
                cellschara1.border = PdfPCell.NO_BORDER
                cellschara1.paddingTop=(10f)
                cellschara1.paddingBottom=(10f)
                cellschara1.horizontalAlignment = Element.ALIGN_LEFT
                cellschara1.border = Rectangle.TOP
                cellschara1.borderColor = rcolor
                cellschara1.borderWidthBottom = 0f
                cellschara1.borderWidthTop = 2f
                cellschara1.borderWidthRight = 0f
                cellschara1.borderWidthLeft = 0f
                cellsubtotalthirty.addCell(cellschara1)

            } else{
                var charge = invoiceinfomodel[0].shippingcharge.toString()
                // As for tax, "+ " and the space-plus-symbol suffix are removed before the
                // currency code is added.
                charge = charge.replace("+ " , "")
                charge = charge.replace(" " + invoiceinfomodel[0].currencysymbols , "")
                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)

                val cellschara2  = PdfPCell(Phrase(charge + " " + invoiceinfomodel[0].currencycode , PdfGenerate.appFontBold))
                cellschara2.border = PdfPCell.NO_BORDER
                cellschara2.paddingTop=(10f)
                cellschara2.paddingBottom=(10f)
                cellschara2.horizontalAlignment = Element.ALIGN_LEFT
                cellschara2.border = Rectangle.TOP
                cellschara2.borderColor = rcolor
                cellschara2.borderWidthBottom = 0f
                cellschara2.borderWidthTop = 2f
                cellschara2.borderWidthRight = 0f
                cellschara2.borderWidthLeft = 0f
                cellsubtotalthirty.addCell(cellschara2)

            }




            // The grand total is read from the invoice's total field, not computed from the rows
            // above, and printed with the currency code on the basecolor band.
            if (invoiceinfomodel[0].currencysymbols.equals("د.إ") || invoiceinfomodel[0].currencysymbols.equals("ج.س") || invoiceinfomodel[0].currencysymbols.equals("ل.د") || invoiceinfomodel[0].currencysymbols.equals("د.ك") || invoiceinfomodel[0].currencysymbols.equals("د.ا") || invoiceinfomodel[0].currencysymbols.equals("ع.د") || invoiceinfomodel[0].currencysymbols.equals("﷼") || invoiceinfomodel[0].currencysymbols.equals("؋") ){

                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)

                val celltextarabictwo = PdfPCell(Phrase(invoiceinfomodel[0].total.toString() + " " + invoiceinfomodel[0].currencycode , PdfGenerate.appFontBold))
                celltextarabictwo.border = PdfPCell.NO_BORDER
                celltextarabictwo.paddingTop=(10f)
                celltextarabictwo.paddingBottom=(10f)
                celltextarabictwo.backgroundColor = basecolor
                celltextarabictwo.horizontalAlignment = Element.ALIGN_LEFT
                cellsubtotalthirty.addCell(celltextarabictwo)

            } else{

                PdfGenerate.appFontBold.setColor(BaseColor.BLACK)

                val celltextarabictwothree = PdfPCell(Phrase(invoiceinfomodel[0].total.toString() + " " + invoiceinfomodel[0].currencycode , PdfGenerate.appFontBold))
                celltextarabictwothree.border = PdfPCell.NO_BORDER
                celltextarabictwothree.paddingTop=(10f)
                celltextarabictwothree.paddingBottom=(10f)
                celltextarabictwothree.backgroundColor = basecolor
                celltextarabictwothree.horizontalAlignment = Element.ALIGN_LEFT
                cellsubtotalthirty.addCell(celltextarabictwothree)
            }


            // The value column is wrapped so its five rows sit in the third column beside the
            // labels. The right padding of 5 keeps the values off the page edge.
            val bellcellsubtotalthirtyy = PdfPCell(cellsubtotalthirty)
            bellcellsubtotalthirtyy.border = PdfPCell.NO_BORDER
            bellcellsubtotalthirtyy.setPaddingRight(5f)
            bellcellsubtotalthirtyy.horizontalAlignment = (PdfPCell.ALIGN_LEFT)
            bellcellsubtotalthirtyy.verticalAlignment = PdfPCell.ALIGN_MIDDLE
            totaltable.addCell(bellcellsubtotalthirtyy)
            // All three columns have been added, so the single footer row is complete.
            doc.add(totaltable)
        }
        /**
         * Adds the signature image from invoiceinfomodel[0].signature, right-aligned, as a
         * one-column full-width table. basecolor is not read.
         */
        fun addSign(doc: Document,invoiceinfomodel: ArrayList<Invoice>,basecolor: BaseColor){

            // If the bytes cannot be decoded, decodeByteArray returns null, and assigning that to
            // the non-null Bitmap type throws. Unlike the header logo, there is no empty-cell path
            // here.
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(invoiceinfomodel[0].signature,0,invoiceinfomodel[0].signature.size)
            // The signature is forced to 70 by 70 pixels whatever its aspect ratio, then
            // re-encoded as PNG so iText can read it.
            val bitmaplogo: Bitmap = Bitmap.createScaledBitmap(bitmap, 70, 70, true)
            val stream = ByteArrayOutputStream()
            bitmaplogo.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val logo = stream.toByteArray()
            val logoimg: Image = Image.getInstance(logo)
            val table = PdfPTable(1)
            table.setWidths(floatArrayOf(1f))
            table.setLockedWidth(true)
            table.setTotalWidth(PageSize.A4.getWidth())
            val cell = PdfPCell(Image.getInstance(logoimg))
            cell.setBorder(PdfPCell.NO_BORDER)
            // A right padding of 50 keeps the image 50 points in from the table's right edge. The
            // alignment call is repeated with the same value.
            cell.setPaddingRight(50f)
            cell.setPaddingTop(20f)
            cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT)
            cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT)
            table.addCell(cell)
            doc.add(table)
        }

        /**
         * Adds signature text under the signature as a right-aligned one-column table. basecolor
         * is not read.
         */
        fun signText(doc: Document,invoiceinfomodel: ArrayList<Invoice>,basecolor: BaseColor){
            val signTable = PdfPTable(1)
            signTable.setLockedWidth(true)
            signTable.setTotalWidth(PageSize.A4.getWidth())
            signTable.setWidths(floatArrayOf(1f))
            PdfGenerate.appFontRegular.setColor(BaseColor.BLACK)
            val head = PdfPCell(Phrase(invoiceinfomodel[0].signaturetext, PdfGenerate.appFontRegular))
            head.border = PdfPCell.NO_BORDER
            head.horizontalAlignment = (PdfPCell.ALIGN_RIGHT)
            head.paddingBottom=(10f)
            // A negative top padding of 20 pulls the text up by 20 points, into the space just
            // below whatever was added before it, such as the signature image from addSign.
            head.paddingTop=(-20f)
            head.paddingRight = (30f)
            signTable.addCell(head)
            doc.add(signTable)

        }

        /**
         * Appends each attachment as a full image at its stored path. An attachment that fails to
         * load is logged and skipped, and the remaining ones are still added.
         */
        fun addAttachment(doc: Document,invoiceinfomodel: ArrayList<Attachment>){
            // Each image has its own try, so one bad attachment does not stop the others. The
            // outer try catches anything thrown outside that inner block without logging it.
            try {

                for (i in invoiceinfomodel){
                    try {
                        // The stored path is passed as a string to Image.getInstance. The image is
                        // added at its own size after the footer and signature.
                        val image = Image.getInstance(i.path.toString())
                        doc.add(image)
                    } catch (e : Exception){
                        // The failure is only logged under the tag "vale", and the loop moves on
                        // to the next attachment.
                        Log.e("vale", e.toString())
                    }
                }

            }catch (e : Exception){

            }

        }

        /**
         * Copies the PDF at str into an Invoice folder under shared storage with "INVOICE PAID"
         * stamped on page 1, and returns the copy's path. The output name is name followed by
         * "Watermark.pdf". waterMarkUnPaid and waterMarkOverdue write the same name, so the latest
         * call for a given name replaces the earlier file.
         */
        fun waterMarkPaid(str: File,name : String): String {
            var crtfProposal = ""
            try {
                // SDK_INT above 29 puts the folder under the public Documents directory. Level 29
                // and below put it straight under the external storage root. Either way,
                // "/Invoice" is appended.
                if (Build.VERSION.SDK_INT > 29) {
                    crtfProposal =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/Invoice"
                    val dir = File(crtfProposal)

                    crtfProposal = dir.absolutePath
                } else {
                    crtfProposal =
                        Environment.getExternalStorageDirectory().toString() + "/Invoice"
                    val dir = File(crtfProposal)

                    crtfProposal = dir.absolutePath
                }
            } catch (e: java.lang.Exception) {
                // If building the path throws, crtfProposal keeps its last assigned value and the
                // code below still uses it.
                Log.e("jorin", e.toString())
            }
            val Folder = File(crtfProposal)
            // mkdirs also creates any missing parent folders. Its result is not checked, so a
            // folder that cannot be made shows up later when the output stream is opened.
            if (!Folder.exists()) {
                Folder.mkdirs()
            }
            try {
                // The watermark font is loaded fresh on each call with a "UTF-8" encoding
                // argument, separately from the shared companion fonts.
                val fontmediumbold = BaseFont.createFont(
                    "assets/fonts/app_font_bold.ttf",
                    "UTF-8",
                    true
                )
                // 45 points is the text size, and the fixed RGB colour marks this status.
                var appFontMediumBold = Font(fontmediumbold, 45f)
                appFontMediumBold.setColor(BaseColor(8, 175, 14))

                // The reader opens the source file by its absolute path and feeds the stamper,
                // which copies every page into the output.
                val PdfReader: PdfReader = PdfReader(str.absolutePath.toString())
                var output: FileOutputStream? = null
                try {
                    // For name "INV-1", the output is the Invoice folder plus
                    // "/INV-1Watermark.pdf". The same string is built again for the return value.
                    output = FileOutputStream(Folder.absoluteFile.toString() + "/"+ name +"Watermark.pdf")
                    val stamper = PdfStamper(
                        PdfReader,
                        output
                    )
                    // Only page 1 is stamped. getOverContent draws above that page's existing
                    // content, so the label stays visible over tables and images.
                    val canvas: PdfContentByte = stamper.getOverContent(1)
                    val pagesize = PdfReader.getPageSize(1)
                    // centre of the first page
                    val x = (pagesize.left + pagesize.right) / 2
                    // For an A4 page running from 0 to 595 by 0 to 842 points, the centre is x
                    // 297.5 and y 421.
                    val y = (pagesize.top + pagesize.bottom) / 2
                    val gstate: PdfGState = PdfGState()
                    // A fill opacity of 0.25 leaves the invoice readable through the label.
                    gstate.setFillOpacity(0.25f)

                    val p = Phrase(
                        "INVOICE PAID",
                        appFontMediumBold
                    )
                    // The graphics state must be set on the canvas before the text is drawn, or
                    // the text would be fully opaque.
                    canvas.setGState(gstate)
                    // The last argument is the rotation in degrees, so the label is centred on the
                    // page and tilted 45 degrees.
                    ColumnText.showTextAligned(
                        canvas, Element.ALIGN_CENTER, p, x, y,
                        45f
                    )
                    // Closing the stamper writes the finished PDF into output, so it has to happen
                    // before the finally block closes the stream and the reader.
                    stamper.close()
                } finally {
                    output?.close()
                    PdfReader.close()
                }

            } catch (e : Exception){
                // Any error while reading, stamping or writing is logged and printed. The method
                // still returns the output path below.
                Log.e("vale", e.toString())
                e.printStackTrace()
            }
            // The returned path is built the same way as the output file, whether or not stamping
            // succeeded.
            return Folder.absoluteFile.toString() + "/"+ name +"Watermark.pdf"

        }

        /**
         * Works exactly like waterMarkPaid but stamps "INVOICE UNPAID" in its own fixed colour. It
         * writes to the same name plus "Watermark.pdf" file, replacing any earlier stamp for that
         * name.
         */
        fun waterMarkUnPaid(str: File,name : String): String {
            var crtfProposal = ""
            try {
                // Picks the same Invoice folder as waterMarkPaid, using the same SDK level test.
                if (Build.VERSION.SDK_INT > 29) {
                    crtfProposal =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/Invoice"
                    val dir = File(crtfProposal)

                    crtfProposal = dir.absolutePath
                } else {
                    crtfProposal =
                        Environment.getExternalStorageDirectory().toString() + "/Invoice"
                    val dir = File(crtfProposal)

                    crtfProposal = dir.absolutePath
                }
            } catch (e: java.lang.Exception) {
                Log.e("jorin", e.toString())
            }
            val Folder = File(crtfProposal)
            if (!Folder.exists()) {
                Folder.mkdirs()
            }
            try {
                val fontmediumbold = BaseFont.createFont(
                    "assets/fonts/app_font_bold.ttf",
                    "UTF-8",
                    true
                )
                var appFontMediumBold = Font(fontmediumbold, 45f)
                // Only this colour and the label text differ from the paid variant. Size, opacity,
                // position and rotation are the same.
                appFontMediumBold.setColor(BaseColor(3, 169, 244))

                val PdfReader: PdfReader = PdfReader(str.absolutePath.toString())
                var output: FileOutputStream? = null
                try {
                    // The output file name has no status in it, so it is the same file the paid
                    // and overdue variants write.
                    output = FileOutputStream(Folder.absoluteFile.toString() + "/"+ name +"Watermark.pdf")
                    val stamper = PdfStamper(
                        PdfReader,
                        output
                    )
                    val canvas: PdfContentByte = stamper.getOverContent(1)
                    val pagesize = PdfReader.getPageSize(1)
                    // centre of the first page
                    val x = (pagesize.left + pagesize.right) / 2
                    val y = (pagesize.top + pagesize.bottom) / 2
                    val gstate: PdfGState = PdfGState()
                    gstate.setFillOpacity(0.25f)

                    val p = Phrase(
                        "INVOICE UNPAID",
                        appFontMediumBold
                    )
                    canvas.setGState(gstate)
                    ColumnText.showTextAligned(
                        canvas, Element.ALIGN_CENTER, p, x, y,
                        45f
                    )
                    // As in the paid variant, the stamper is closed before the stream and reader
                    // so its output is complete.
                    stamper.close()
                } finally {
                    output?.close()
                    PdfReader.close()
                }

            } catch (e : Exception){
                Log.e("vale", e.toString())
                e.printStackTrace()
            }
            // The path is returned even when stamping threw and was only logged.
            return Folder.absoluteFile.toString() + "/"+ name +"Watermark.pdf"
        }

        /**
         * Works exactly like waterMarkPaid but stamps "INVOICE OVERDUE" in its own fixed colour.
         * It writes the same name plus "Watermark.pdf" file.
         */
        fun waterMarkOverdue(str: File,name : String): String {
            var crtfProposal = ""
            try {
                // Chooses the storage root with the same SDK level test as the other two variants,
                // so all three share one Invoice folder.
                if (Build.VERSION.SDK_INT > 29) {
                    crtfProposal =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/Invoice"
                    val dir = File(crtfProposal)

                    crtfProposal = dir.absolutePath
                } else {
                    crtfProposal =
                        Environment.getExternalStorageDirectory().toString() + "/Invoice"
                    val dir = File(crtfProposal)

                    crtfProposal = dir.absolutePath
                }
            } catch (e: java.lang.Exception) {
                Log.e("jorin", e.toString())
            }
            val Folder = File(crtfProposal)
            if (!Folder.exists()) {
                Folder.mkdirs()
            }
            try {
                val fontmediumbold = BaseFont.createFont(
                    "assets/fonts/app_font_bold.ttf",
                    "UTF-8",
                    true
                )
                var appFontMediumBold = Font(fontmediumbold, 45f)
                // The overdue colour is the only styling difference from the other two stamps.
                appFontMediumBold.setColor(BaseColor(250, 5, 5))

                val PdfReader: PdfReader = PdfReader(str.absolutePath.toString())
                var output: FileOutputStream? = null
                try {
                    output = FileOutputStream(Folder.absoluteFile.toString() + "/"+ name +"Watermark.pdf")
                    val stamper = PdfStamper(
                        PdfReader,
                        output
                    )
                    val canvas: PdfContentByte = stamper.getOverContent(1)
                    // Page 1's size is read from the source document, so the centring also works
                    // for pages that are not A4.
                    val pagesize = PdfReader.getPageSize(1)
                    // centre of the first page
                    val x = (pagesize.left + pagesize.right) / 2
                    val y = (pagesize.top + pagesize.bottom) / 2
                    val gstate: PdfGState = PdfGState()
                    gstate.setFillOpacity(0.25f)

                    val p = Phrase(
                        "INVOICE OVERDUE",
                        appFontMediumBold
                    )
                    canvas.setGState(gstate)
                    ColumnText.showTextAligned(
                        canvas, Element.ALIGN_CENTER, p, x, y,
                        45f
                    )
                    // Closing the stamper here completes the copy with the overdue label before
                    // the streams are released in finally.
                    stamper.close()
                } finally {
                    output?.close()
                    PdfReader.close()
                }

            } catch (e : Exception){
                Log.e("vale", e.toString())
                e.printStackTrace()
            }
            // As in the other variants, this returns the expected output path, not proof that the
            // file was written.
            return Folder.absoluteFile.toString() + "/"+ name +"Watermark.pdf"
        }

    }

}
