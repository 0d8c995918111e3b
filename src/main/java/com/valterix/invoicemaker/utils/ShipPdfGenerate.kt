/*
 * Builds the parts of an A4 PDF tax report with iText: a colored business banner with logo and
 * contact lines, a report title with the current date and time, a five-column header row, one
 * shaded row per ItemShip, and a closing total of all item amounts. Each function takes an already
 * open Document and appends full-page-width tables to it. Calling them in the order header, client
 * details, table header, items, total lays the report out from top to bottom. All text uses the
 * shared Font objects in the companion, and each function sets a font's color just before using
 * it. Because these fonts are global and mutable, a color set in one call stays in effect for
 * later calls that don't set it.
 */
package com.valterix.invoicemaker.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.valterix.invoicemaker.model.Business
import com.valterix.invoicemaker.model.ItemShip
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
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
 * All members live in the companion, so they are called on the class without an instance and share
 * one set of fonts across every report.
 */
class ShipPdfGenerate {
    companion object {

        /**
         * The base fonts are read from the font assets once, when the companion is first used.
         * IDENTITY_H with embedding set to true embeds each font in the PDF and lets text use any
         * Unicode glyph the font contains. If an asset can't be read, createFont throws during
         * that initialization, and none of the functions can be used.
         */
        var fontextrabold: BaseFont =
            BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, true)
        /**
         * Only the size is fixed here; the functions below change each Font's color at run time.
         */
        var appFontExtraBold = Font(fontextrabold, 20f)

        var fontmediumbold: BaseFont =
            BaseFont.createFont("assets/fonts/app_font_bold.ttf", BaseFont.IDENTITY_H, true)
        var appFontMediumBold = Font(fontmediumbold, 14f)

        var fontbold: BaseFont =
            BaseFont.createFont("assets/fonts/app_font_semi_bold.ttf", BaseFont.IDENTITY_H, true)
        var appFontBold = Font(fontbold, 12f)

        var fontnormal: BaseFont? =
            BaseFont.createFont("assets/fonts/app_font_regular.ttf", BaseFont.IDENTITY_H, true)
        var appFontRegular = Font(fontnormal, 12f)

        var fontnormalarabic: BaseFont =
            BaseFont.createFont("assets/fonts/arabic.ttf", BaseFont.IDENTITY_H, true)
        var appFontNormalArabic = Font(fontnormalarabic, 12f)


        /**
         * Fills a three-column banner on basecolor with white text: the logo, then the name and
         * first address line, then phone, email and website. Only the first entry of businesslist
         * is read. The column weights .5, 1 and 1 sum to 2.5, so on the 595-point A4 width the
         * logo column gets 595 * .5 / 2.5 = 119 points and each text column gets 238.
         */
        fun initInvoiceHeader(doc: Document, businesslist :ArrayList<Business>, basecolor :BaseColor)
        {
            //Logo
            val stream = ByteArrayOutputStream();
            // Requires at least one business. decodeFile returns null for a missing or unreadable
            // file, in which case a blank transparent bitmap is used instead.
            val bitmap = BitmapFactory.decodeFile(businesslist[0].logo)
            // The image is forced to 80 by 80 pixels whatever its shape, so a 160 by 80 logo is
            // squeezed to half its width; true asks for filtering while scaling.
            val bscaleddbmp = Bitmap.createScaledBitmap(bitmap ?: Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888),80,80,true)
            // The bitmap is re-encoded as PNG bytes that Image.getInstance can read. PNG is
            // lossless, so the quality value of 100 has no effect on the output.
            bscaleddbmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()
            val img = Image.getInstance(byteArray)
            val headerTable = PdfPTable(3)
            val cellwidth = floatArrayOf(.5f,1f,1f)
            headerTable.setWidths(cellwidth)
            // Locking the width makes iText use totalWidth exactly, here the full page width,
            // instead of a percentage of the space between the document margins.
            headerTable.isLockedWidth = true
            headerTable.totalWidth = PageSize.A4.width

            // The 20-point padding on every side keeps the logo off the banner edges, and the row
            // grows to fit the image plus 40 points of vertical padding.
            val cellLeft = PdfPCell(Image.getInstance(img))
            cellLeft.border = Rectangle.NO_BORDER
            cellLeft.paddingTop=20f
            cellLeft.paddingBottom=20f
            cellLeft.paddingRight=20f
            cellLeft.paddingLeft=20f
            // Of the two horizontal alignments set, the later one takes effect, so the logo is
            // centered in its column.
            cellLeft.horizontalAlignment = Phrase.ALIGN_LEFT
            cellLeft.horizontalAlignment= Image.ALIGN_CENTER
            cellLeft.verticalAlignment = Phrase.ALIGN_MIDDLE
            cellLeft.backgroundColor = basecolor
            headerTable.addCell(cellLeft)

            //Name/Address
            val bussnessiSinfoTbl = PdfPTable(1)
            // White is set on the shared font before the phrases are built, because the banner
            // text sits on basecolor; later functions reset the color to black before writing
            // their own text.
            appFontBold.color=BaseColor.WHITE
            val bussinessName = PdfPCell(Paragraph(businesslist[0].name, appFontBold))
            bussinessName.border = Rectangle.NO_BORDER
            bussinessName.horizontalAlignment = Phrase.ALIGN_LEFT
            bussnessiSinfoTbl.addCell(bussinessName)
            appFontRegular.color=BaseColor.WHITE
            val addrss1 = PdfPCell(Phrase(businesslist[0].address1, appFontRegular))
            addrss1.border = Rectangle.NO_BORDER
            addrss1.horizontalAlignment = Phrase.ALIGN_LEFT
            bussnessiSinfoTbl.addCell(addrss1)
            // Each text column is a one-column table wrapped in a cell, so its lines stack
            // vertically and the whole block takes the banner background and middle alignment.
            val bssTableCell = PdfPCell(bussnessiSinfoTbl)
            bssTableCell.border = Rectangle.NO_BORDER
            bssTableCell.backgroundColor = basecolor
            bssTableCell.horizontalAlignment = Image.ALIGN_RIGHT
            bssTableCell.verticalAlignment = Image.ALIGN_MIDDLE
            headerTable.addCell(bssTableCell)

            //Email/Phone//Website
            val BussinessContactTbl = PdfPTable(1)
            appFontBold.color=BaseColor.WHITE
            // Labels are joined directly to the field values, so an empty phone gives just "Phone
            // :", and a null value would be printed as null by Kotlin string concatenation.
            val bussinessPhone = PdfPCell(Paragraph("Phone :"+businesslist[0].phone, appFontBold))
            bussinessPhone.border = Rectangle.NO_BORDER
            bussinessPhone.horizontalAlignment = Phrase.ALIGN_LEFT
            BussinessContactTbl.addCell(bussinessPhone)
            appFontRegular.color=BaseColor.WHITE
            val bussinessEmail = PdfPCell(Paragraph("Email :"+businesslist[0].email, appFontRegular))
            bussinessEmail.border = Rectangle.NO_BORDER
            bussinessEmail.horizontalAlignment = Phrase.ALIGN_LEFT
            BussinessContactTbl.addCell(bussinessEmail)
            appFontRegular.color=BaseColor.WHITE
            val bussinessWebsite = PdfPCell(Paragraph("Website :"+businesslist[0].website, appFontRegular))
            bussinessWebsite.border = Rectangle.NO_BORDER
            bussinessWebsite.horizontalAlignment = Phrase.ALIGN_LEFT
            BussinessContactTbl.addCell(bussinessWebsite)
            val bssContactCell = PdfPCell(BussinessContactTbl)
            bssContactCell.border = Rectangle.NO_BORDER
            bssContactCell.horizontalAlignment = Image.ALIGN_RIGHT
            bssContactCell.verticalAlignment = Image.ALIGN_MIDDLE
            bssContactCell.backgroundColor = basecolor
            headerTable.addCell(bssContactCell)

            // Nothing is drawn until the assembled table is added, and the document must already
            // be open for add to succeed.
            doc.add(headerTable)
        }

        /**
         * Writes a two-column row in black: a fixed title with the type string printed as given
         * below it on the left, and the time of the call on the right. The weights 1 and .6 give
         * the left side 595 / 1.6 ≈ 372 points and the right side about 223.
         */
        fun initInvoiceClientDetails(doc: Document, type:String,basecolor :BaseColor)
        {
            //Report title/type and Date
            var clientinfotable = PdfPTable(2)
            val cellwidth = floatArrayOf(1f,.6f)
            clientinfotable.setWidths(cellwidth)
            clientinfotable.isLockedWidth = true
            clientinfotable.totalWidth = PageSize.A4.width
            val invoiceinfotable = PdfPTable(1)
            appFontRegular.color=BaseColor.BLACK
            val invoiceNo = PdfPCell(Paragraph("Tax Management Report", appFontRegular))
            invoiceNo.border = Rectangle.NO_BORDER
            invoiceNo.horizontalAlignment = Phrase.ALIGN_LEFT
            invoiceinfotable.addCell(invoiceNo)
            appFontRegular.color=BaseColor.BLACK
            val invoiceNum = PdfPCell(Phrase(type, appFontRegular))
            invoiceNum.border = Rectangle.NO_BORDER
            invoiceNum.horizontalAlignment = Phrase.ALIGN_LEFT
            invoiceinfotable.addCell(invoiceNum)
            val invoiceNumcell = PdfPCell(invoiceinfotable)
            invoiceNumcell.border = Rectangle.NO_BORDER
            invoiceNumcell.paddingLeft = 15f
            invoiceNumcell.horizontalAlignment = Image.ALIGN_LEFT
            invoiceNumcell.verticalAlignment = Image.ALIGN_MIDDLE
            clientinfotable.addCell(invoiceNumcell)
            //date
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val date = Date()
            val formatDate = formatter.format(date)
            val format2 = SimpleDateFormat("HH:mm:ss")
            val date2 = format2.format(date)
            val dateTable = PdfPTable(1)
            appFontBold.color=BaseColor.BLACK
            val tvdate = PdfPCell(Paragraph("Date  : $formatDate $date2", appFontBold))
            tvdate.border = Rectangle.NO_BORDER
            tvdate.horizontalAlignment = Phrase.ALIGN_LEFT
            tvdate.paddingTop=5F
            tvdate.paddingBottom=5F
            dateTable.addCell(tvdate)
            val datecell = PdfPCell(dateTable)
            datecell.border = Rectangle.NO_BORDER
            datecell.paddingLeft=20F
            datecell.horizontalAlignment = Image.ALIGN_RIGHT
            datecell.verticalAlignment = Image.ALIGN_MIDDLE

            clientinfotable.addCell(datecell)


            doc.add(clientinfotable)
        }

        /**
         * Adds a blank paragraph as a gap, then the column titles in white on basecolor. These
         * weights must stay identical to those in initItemsTable: the rows are separate tables,
         * and equal weights over the same locked width are what line them up under the titles. The
         * weights sum to 2.0, so S-No# gets 595 * .2 / 2.0 = 59.5 points.
         */
        fun initTableHeader(doc: Document, basecolor: BaseColor,rcolor :BaseColor){
            val headerTable = PdfPTable(5)
            doc.add(Paragraph("\n"))
            headerTable.isLockedWidth = true
            headerTable.totalWidth = PageSize.A4.width
            val cellwidth = floatArrayOf(.2f,.5f,.4f,.5f,.4f)
            headerTable.setWidths(cellwidth)
            //S-No, Inv.No, Date, Client, Tax Amount
            appFontBold.color=BaseColor.WHITE
            val hSno = PdfPCell(Phrase(" S-No#",appFontBold))
            hSno.border = Rectangle.NO_BORDER
            hSno.horizontalAlignment = Phrase.ALIGN_LEFT
            hSno.paddingTop=8F
            hSno.paddingLeft = 5F
            hSno.backgroundColor = basecolor
            hSno.paddingBottom=8F
            hSno.horizontalAlignment = Phrase.ALIGN_LEFT
            // The side widths set after this mask decide which edges are drawn. The zero widths
            // switch top and bottom off, and the 2-point width switches the left edge on, giving a
            // thin white line at each cell's left on the colored background.
            hSno.border = Rectangle.TOP or Rectangle.BOTTOM
            hSno.borderColor = BaseColor(255,255,255)
            hSno.borderWidthBottom = 0f
            hSno.borderWidthTop=0f
            hSno.borderWidthRight=0f
            hSno.borderWidthLeft = 2f
            headerTable.addCell(hSno)
            appFontBold.color=BaseColor.WHITE
            val hinvno = PdfPCell(Phrase("Inv.No",appFontBold))
            hinvno.border = Rectangle.NO_BORDER
            hinvno.horizontalAlignment = Phrase.ALIGN_CENTER
            hinvno.horizontalAlignment = Phrase.ALIGN_CENTER
            hinvno.backgroundColor = basecolor
            hinvno.paddingTop=8F
            hinvno.paddingBottom=8F
            hinvno.border = Rectangle.TOP or Rectangle.BOTTOM
            hinvno.borderColor = BaseColor(255,255,255)
            hinvno.borderWidthBottom = 0f
            hinvno.borderWidthTop=0f
            hinvno.borderWidthRight=0f
            hinvno.borderWidthLeft = 2f
            headerTable.addCell(hinvno)
            appFontBold.color=BaseColor.WHITE
            val hinvdate = PdfPCell(Phrase("Date",appFontBold))
            hinvdate.border = Rectangle.NO_BORDER
            hinvdate.horizontalAlignment = Phrase.ALIGN_CENTER
            hinvdate.horizontalAlignment= Phrase.ALIGN_CENTER
            hinvdate.backgroundColor = basecolor
            hinvdate.paddingTop=8F
            hinvdate.paddingBottom=8F
            hinvdate.border = Rectangle.TOP or Rectangle.BOTTOM
            hinvdate.borderColor = BaseColor(255,255,255)
            hinvdate.borderWidthBottom = 0f
            hinvdate.borderWidthTop=0f
            hinvdate.borderWidthRight=0f
            hinvdate.borderWidthLeft = 2f
            headerTable.addCell(hinvdate)

            appFontBold.color=BaseColor.WHITE
            val hinvcname = PdfPCell(Phrase("Client",appFontBold))
            hinvcname.border = Rectangle.NO_BORDER
            hinvcname.horizontalAlignment = Phrase.ALIGN_CENTER
            hinvcname.horizontalAlignment= Phrase.ALIGN_CENTER
            hinvcname.backgroundColor = basecolor
            hinvcname.paddingTop=8F
            hinvcname.paddingBottom=8F
            hinvcname.border = Rectangle.TOP or Rectangle.BOTTOM
            hinvcname.borderColor = BaseColor(255,255,255)
            hinvcname.borderWidthBottom = 0f
            hinvcname.borderWidthTop=0f
            hinvcname.borderWidthRight=0f
            hinvcname.borderWidthLeft = 2f
            headerTable.addCell(hinvcname)

            appFontBold.color=BaseColor.WHITE
            val hinvtotal = PdfPCell(Phrase("Tax Amount",appFontBold))
            hinvtotal.horizontalAlignment = Phrase.ALIGN_CENTER
            hinvtotal.horizontalAlignment= Phrase.ALIGN_CENTER
            hinvtotal.border = Rectangle.NO_BORDER
            hinvtotal.backgroundColor = basecolor
            hinvtotal.paddingTop=8F
            hinvtotal.paddingBottom=8F
            hinvtotal.border = Rectangle.TOP or Rectangle.BOTTOM
            hinvtotal.borderColor = BaseColor(255,255,255)
            hinvtotal.borderWidthBottom = 0f
            hinvtotal.borderWidthTop=0f
            // The last title cell also gets a 2-point right edge, which closes the header row on
            // both sides.
            hinvtotal.borderWidthRight=2f
            hinvtotal.borderWidthLeft = 2f
            headerTable.addCell(hinvtotal)
            doc.add(headerTable)
        }

        /**
         * Writes one row per ItemShip: a 1-based serial, the invoice serial, the date, the client
         * name with the phone on a second line, and the currency with the amount. An empty list
         * adds nothing. appFontRegular's color is never set here, so rows use whatever color the
         * last function left on it, which is black after initInvoiceClientDetails.
         */
        fun initItemsTable(doc: Document, invoiceinfomodel: ArrayList<ItemShip>, basecolor: BaseColor,rcolor :BaseColor){
            val headerTable = PdfPTable(5)
            headerTable.isLockedWidth = true
            headerTable.totalWidth = PageSize.A4.width
            val cellwidth = floatArrayOf(.2f,.5f,.4f,.5f,.4f)
            headerTable.setWidths(cellwidth)
            //S#, invserial, date, cname+cphone, amount rows
            var rnum=1
            for(item in invoiceinfomodel){
                // One table object is reused. Its body rows are cleared at the top of each pass,
                // five cells fill one row, and the table is added at the end of the pass, so each
                // item reaches the document as its own one-row table.
                headerTable.deleteBodyRows()
                val iSno = PdfPCell(Phrase(" $rnum",appFontRegular))
                iSno.border = Rectangle.NO_BORDER
                iSno.paddingTop=10F
                iSno.paddingBottom=5F
                iSno.border = Rectangle.TOP or Rectangle.BOTTOM
                iSno.borderColor = BaseColor(255,255,255)
                iSno.borderWidthBottom = 0f
                iSno.borderWidthTop=0f
                iSno.borderWidthRight=0f
                iSno.borderWidthLeft = 2f
                iSno.paddingLeft = 5F
                iSno.verticalAlignment = Image.ALIGN_MIDDLE
                iSno.verticalAlignment= Image.ALIGN_MIDDLE
                iSno.horizontalAlignment = Phrase.ALIGN_LEFT
                // Rows alternate shading by serial: odd rows such as 1 and 3 take rcolor, and even
                // rows such as 2 and 4 are white. The same test is repeated for every cell so that
                // a whole row keeps one color.
                if(rnum%2==0)
                {
                    iSno.backgroundColor = BaseColor(255,255,255)
                }else{
                    iSno.backgroundColor = rcolor
                }
                headerTable.addCell(iSno)
                //invNo
                val invtable = PdfPTable(1)
                // The invoice serial sits in a nested one-column table, so its 5-point left
                // padding applies inside a cell that carries the row color.
                var invNo = PdfPCell(Phrase(item.invserial, appFontRegular))
                invNo.paddingLeft=5f
                invNo.border = Rectangle.NO_BORDER
                invtable.addCell(invNo)
                val itemNoTableCell = PdfPCell(invtable)
                if(rnum%2==0)
                {
                    itemNoTableCell.backgroundColor = BaseColor(255,255,255)
                }else{
                    itemNoTableCell.backgroundColor = rcolor
                }
                itemNoTableCell.border = Rectangle.NO_BORDER
                itemNoTableCell.verticalAlignment = Image.ALIGN_MIDDLE
                itemNoTableCell.horizontalAlignment = Image.ALIGN_RIGHT
                // The later horizontal alignment overrides the earlier one, leaving this cell
                // left-aligned.
                itemNoTableCell.horizontalAlignment = Image.ALIGN_LEFT
                headerTable.addCell(itemNoTableCell)

                //item.date
                val iInvdate = PdfPCell(Phrase(item.date, appFontRegular))
                iInvdate.border = Rectangle.NO_BORDER
                if(rnum%2==0)
                {
                    iInvdate.backgroundColor = BaseColor(255,255,255)
                }else{
                    iInvdate.backgroundColor = rcolor
                }
                iInvdate.paddingTop=10F
                iInvdate.verticalAlignment = Image.ALIGN_MIDDLE
                iInvdate.verticalAlignment = Image.ALIGN_MIDDLE
                iInvdate.horizontalAlignment = Phrase.ALIGN_CENTER
                headerTable.addCell(iInvdate)
                //item.cname+item.cphone
                val iCName = PdfPCell(Phrase(item.cname+"\n"+item.cphone, appFontRegular))
                iCName.border = Rectangle.NO_BORDER
                if(rnum%2==0)
                {
                    iCName.backgroundColor = BaseColor(255,255,255)
                }else{
                    iCName.backgroundColor = rcolor
                }
                iCName.paddingTop=0f
                iCName.paddingLeft = 5F
                iCName.verticalAlignment = Image.ALIGN_MIDDLE
                iCName.verticalAlignment = Image.ALIGN_MIDDLE
                iCName.horizontalAlignment = Phrase.ALIGN_LEFT
                headerTable.addCell(iCName)



                //CURRENCY+AMOUNT
                val iTotal = PdfPCell(Phrase(item.format+" "+item.amount, appFontRegular))
                iTotal.paddingTop=5f
                iTotal.paddingBottom=5f
                iTotal.border = Rectangle.NO_BORDER
                if(rnum%2==0)
                {
                    iTotal.backgroundColor = BaseColor(255,255,255)
                }else{
                    iTotal.backgroundColor = rcolor
                }
                iTotal.verticalAlignment = Image.ALIGN_MIDDLE
                iTotal.verticalAlignment = Image.ALIGN_MIDDLE
                iTotal.horizontalAlignment = Phrase.ALIGN_CENTER
                headerTable.addCell(iTotal)
                // The document add that follows is what writes each row. Moving it after the loop
                // would write only the last item, because earlier rows are deleted at the top of
                // each pass.
                rnum++
                doc.add(headerTable)

            }
        }

        /**
         * Writes a three-column closing row: a column of empty padded cells, the label Total Tax,
         * and the sum of all item amounts followed by the first item's currency. The weights 1, .5
         * and .3 sum to 1.8, giving about 331, 165 and 99 points across the page. The list must
         * not be empty, because the currency is read from its first item.
         */
        fun initInvoicetotal(doc: Document, invoiceinfomodel: ArrayList<ItemShip>,basecolor: BaseColor,rcolor :BaseColor)
        {
            //Amount Total values
            var invoicetotal = PdfPTable(3)
            var cellwidth = floatArrayOf(1f,.5f,.3f)
            invoicetotal.setWidths(cellwidth)
            invoicetotal.isLockedWidth = true
            invoicetotal.totalWidth = PageSize.A4.width
            var invoiceinfo = PdfPTable(1)
            appFontMediumBold.color=BaseColor.BLACK
            // All six cells in this column hold empty text, so the column adds only blank space,
            // whose height comes from the 10- and 5-point top paddings.
            var biname = PdfPCell(Paragraph("", appFontMediumBold))
            biname.border = Rectangle.NO_BORDER
            biname.paddingTop=10F
            biname.horizontalAlignment = Phrase.ALIGN_LEFT
            invoiceinfo.addCell(biname)
            appFontRegular.color=BaseColor.BLACK
            var bifield = PdfPCell(Phrase("", appFontRegular))
            bifield.border = Rectangle.NO_BORDER
            bifield.paddingTop=5F
            bifield.horizontalAlignment = Phrase.ALIGN_LEFT
            invoiceinfo.addCell(bifield)

            appFontMediumBold.color=BaseColor.BLACK
            var biEmail = PdfPCell(Phrase("", appFontMediumBold))
            biEmail.border = Rectangle.NO_BORDER
            biEmail.paddingTop=10F
            biEmail.horizontalAlignment = Phrase.ALIGN_LEFT
            invoiceinfo.addCell(biEmail)
            appFontRegular.color=BaseColor.BLACK
            var bifieldEmail = PdfPCell(Phrase("", appFontRegular))
            bifieldEmail.border = Rectangle.NO_BORDER
            bifieldEmail.paddingTop=5F
            bifieldEmail.horizontalAlignment = Phrase.ALIGN_LEFT
            invoiceinfo.addCell(bifieldEmail)

            appFontMediumBold.color=BaseColor.BLACK
            var biAddrs = PdfPCell(Phrase("",appFontMediumBold))
            biAddrs.border = Rectangle.NO_BORDER
            biAddrs.paddingTop=10F
            biAddrs.horizontalAlignment = Phrase.ALIGN_LEFT
            invoiceinfo.addCell(biAddrs)
            appFontRegular.color=BaseColor.BLACK
            var bifieldAddrs = PdfPCell(Phrase("", appFontRegular))
            bifieldAddrs.border = Rectangle.NO_BORDER
            bifieldAddrs.paddingTop=5F
            bifieldAddrs.horizontalAlignment = Phrase.ALIGN_LEFT
            invoiceinfo.addCell(bifieldAddrs)

            val invoiceinfocell = PdfPCell(invoiceinfo)
            invoiceinfocell.border = Rectangle.NO_BORDER
            invoiceinfocell.paddingLeft = 15f
            invoiceinfocell.horizontalAlignment = Image.ALIGN_LEFT
            invoiceinfocell.verticalAlignment = Image.ALIGN_MIDDLE
            invoicetotal.addCell(invoiceinfocell)


            //Total
            var subtotalTable = PdfPTable(1)

            appFontBold.color=BaseColor.BLACK
            var tvSbtotal = PdfPCell(Phrase("Total Tax", appFontBold))
            tvSbtotal.border = Rectangle.NO_BORDER
            tvSbtotal.horizontalAlignment = Phrase.ALIGN_LEFT
            tvSbtotal.paddingTop=10F
            tvSbtotal.paddingLeft=10F
            tvSbtotal.paddingBottom=10F
            subtotalTable.addCell(tvSbtotal)


            val subtotalcell = PdfPCell(subtotalTable)
            subtotalcell.border = Rectangle.NO_BORDER

            subtotalcell.horizontalAlignment = Image.ALIGN_LEFT
            subtotalcell.verticalAlignment = Image.ALIGN_MIDDLE
            invoicetotal.addCell(subtotalcell)
            //values
            var subamtTable = PdfPTable(1)
            var Sbtotal = BigDecimal.ZERO
            for (item in invoiceinfomodel) {
                Sbtotal += item.amount.toDouble().toBigDecimal()
            }
            appFontBold.color=BaseColor.BLACK
             // toPlainString never uses exponent notation, so a total of 10000000 prints as
             // 10000000 rather than 1.0E+7. The scale follows the inputs: amounts 5 and 2.5 print
             // as 7.5, and a single amount of 5 prints as 5.0.
             var tvSbamt = PdfPCell(Phrase(Sbtotal.toPlainString() + " " + invoiceinfomodel[0].format, appFontBold))
            tvSbamt.border = Rectangle.NO_BORDER
            tvSbamt.paddingTop=10F

            tvSbamt.paddingBottom=10F
            tvSbamt.horizontalAlignment = Phrase.ALIGN_CENTER
            subamtTable.addCell(tvSbamt)
            val subamtcell = PdfPCell(subamtTable)
            subamtcell.border = Rectangle.NO_BORDER
             subamtcell.paddingRight = 5f
            subamtcell.horizontalAlignment = Image.ALIGN_LEFT
            subamtcell.verticalAlignment = Image.ALIGN_MIDDLE
            invoicetotal.addCell(subamtcell)


            doc.add(invoicetotal)
        }
    }
}
