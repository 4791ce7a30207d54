/*
 * Parses, builds and writes a message whose only field is a list of Item entries. The parsing
 * constructor reads tags until 0, collects field-1 entries and sends every other tag into
 * unknownFields. Builder merges lists copy-on-write, using bit 1 of bitField0 to mark that its
 * list is a private mutable copy, and buildPartial freezes that list into the result. a() caches
 * the written size, and d() calls it before writing.
 */
package proto.items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message holding a repeated field 1 of {@link Item} entries.
 */
public final class ItemList extends ic.h_2 implements ic.q_2 {
    /**
     * Each parse runs the parsing constructor on the given input and extension registry.
     */
    public static ic.b_2 PARSER = new ic.b_2() {
        @Override
        public final Object a(ic.d_2 extract, ic.f_2 extensionRegistry) throws ic.j_2 {
            return new ItemList(extract, extensionRegistry);
        }
    };


    public List<Item> items;

    /**
     * -1 means not yet checked; f() stores 1 once it has answered.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; a() fills it in on its first call.
     */
    public int memoizedSerializedSize = -1;
    public static final ItemList DEFAULT_INSTANCE;
    public final ic.c_2 unknownFields;
    public ItemList(ic.d_2 input, ic.f_2 extensionRegistry) throws ic.j_2 {

        // Starts from the shared empty list, so a message with no entries allocates nothing.
        items = Collections.emptyList();


        // Bit 1 is set once items points to a fresh ArrayList that this constructor may add to.
        int mutable_bitField0_ = 0;
        ic.c_2.b_2 unknownFieldsBuilder = new ic.c_2.b_2();
        ic.e_2 output = ic.e_2.k(unknownFieldsBuilder, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.o();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0: done = true; break;
                    // Any other tag goes to input.r together with the unknown-field output; a
                    // false return ends the loop.
                    default: {if (!input.r(tag, output)) {done = true;} break;}
                    // Tag 10 is field number 1 shifted left by three with wire type 2
                    // (length-delimited): 1 << 3 | 2 = 10.
                    case 10:
                        if ((mutable_bitField0_ & 1) != 1) {
                            items = new ArrayList<Item>();
                            mutable_bitField0_ |= 1;
                        }
                        items.add(input.h(Item.PARSER, extensionRegistry));
                        break;
                }
            }
        } catch (ic.j_2 e) {
            // Attaching the partly built message lets parseAndMerge merge the entries read before
            // the failure.
            e.w = this;
            throw e;
        } catch (IOException e) {
            ic.j_2 exception = new ic.j_2(e.getMessage());
            exception.w = this;
            throw exception;
        } finally {
            // This runs even after a failure, so the list is always made read-only and
            // unknownFields is always assigned.
            if ((mutable_bitField0_ & 1) == 1) { items = Collections.unmodifiableList(items); }
            try {output.j();} catch (IOException ignored) {} finally {unknownFields = unknownFieldsBuilder.g();}
        }
    }
    public static Builder newBuilder(ItemList prototype) { return new Builder().mergeFromItemList(prototype); }
    public ItemList(ic.h_2.a_2 builder) {
        super(builder);
        this.unknownFields = builder.w;
    }
    public ItemList() { this.unknownFields = ic.c_2.w; }
    @Override
    public final int a() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // Adds each entry's encoded size under field 1, then the unknown fields; later calls
        // return the cached total.
        for (int i = 0; i < items.size(); i++) { size += ic.e_2.e(1, items.get(i)); }
        size += unknownFields.size();
        return memoizedSerializedSize = size;
    }
    @Override
    public final ic.p_2.a_2 e() { return new Builder(); }
    public static final class Builder extends ic.h_2.a_2 implements ic.q_2 {
        public int bitField0;
        public List<Item> items;

        public Builder() { items = Collections.emptyList(); }


        public final Builder mergeFromItemList(ItemList item) {
            // Merging the default instance adds nothing, so it returns at once.
            if (item == ItemList.DEFAULT_INSTANCE) { return this; }
            if (!item.items.isEmpty()) {
                // An empty builder borrows the incoming list without copying and clears bit 1. A
                // later merge then copies the list into a new ArrayList before adding, so the
                // source message's list is never written to.
                if (items.isEmpty()) { items = item.items; bitField0 = (bitField0 & ~1); }
                else { if ((bitField0 & 1) != 1) { items = new ArrayList<Item>(items); bitField0 |= 1; } items.addAll(item.items); }
            }
            this.w = w.h(item.unknownFields);
            return this;
        }
        public final ItemList buildPartial() {
            ItemList result = new ItemList(this);
            // Freezes the list and clears bit 1, so further merges copy it instead of changing the
            // list now owned by the result.
            if ((bitField0 & 1) == 1) { items = Collections.unmodifiableList(items); bitField0 = (bitField0 & ~1); }
            result.items = items;
            return result;
        }
        @Override
        public final Object clone() { return new Builder().mergeFromItemList(buildPartial()); }
        @Override
        public final ic.h_2.a_2 l_4() { return new Builder().mergeFromItemList(buildPartial()); }
        @Override
        public final ic.h_2.a_2 m(ic.h_2 item) { return mergeFromItemList((ItemList) item); }
        @Override
        public final ic.p_2 g() {
            ItemList result = buildPartial();
            // Refuses a result that f() reports as not initialized by throwing ic.v_2.
            if (!result.f()) { throw new ic.v_2(); }
            return result;
        }
        public final Builder parseAndMerge(ic.d_2 input, ic.f_2 extensionRegistry) throws ic.j_2 {
            ItemList parsedMessage = null;
            try { parsedMessage = new ItemList(input, extensionRegistry);
            } catch (ic.j_2 e) { parsedMessage = (ItemList) e.w; throw e; } finally { if (parsedMessage != null) { this.mergeFromItemList(parsedMessage); } }
            return this;
        }
        @Override
        public final ic.p_2.a_2 M(ic.d_2 input, ic.f_2 extensionRegistry) throws ic.j_2 { return this.parseAndMerge(input, extensionRegistry); }
        @Override
        public final ic.a_2.a_3 j_3(ic.d_2 input, ic.f_2 extensionRegistry) throws ic.j_2 { return this.parseAndMerge(input, extensionRegistry); }
    }

    @Override
    public final boolean f() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) { return true; }
        if (isInitialized == 0) {  return false; }
        // There are no required fields to check, so the first call records and returns true.
        memoizedIsInitialized = 1;
        return true;
    }
    @Override
    public final ic.p_2.a_2 c() { return newBuilder(this); }
    static {
        DEFAULT_INSTANCE = new ItemList();
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }
    @Override
    public final void d(ic.e_2 output) {
        // Computes and caches the size before writing each entry as field 1, followed by the
        // unknown fields.
        a();
        for (int i = 0; i < items.size(); i++) output.q(1, items.get(i));
        output.t(unknownFields);
    }
    public final ItemList.Builder copyToBuilder() {
        return ItemList.newBuilder(this);
    }
}
